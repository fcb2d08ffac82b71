package pro.prisatra.moviex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pro.prisatra.moviex.di.AppModule;
import pro.prisatra.moviex.ui.activity.MainActivity;
import tmdb.TmdbStandIn;

import static org.junit.Assert.fail;
import static org.koin.core.context.ContextFunctionsKt.stopKoin;

/**
 * The app as the manifest starts it (Application, Koin), pointed at the TMDB stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected TmdbStandIn tmdb;
    private final List<ActivityController<?>> activities = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        // The host's part of the merged manifest: Robolectric installs no content providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        tmdb = new TmdbStandIn();
        AppModule.INSTANCE.getKoin().setProperty("url", tmdb.url());
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : activities) {
            controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        tmdb.close();
        stopKoin();
    }

    protected <T> T get(Class<T> type) {
        return AppModule.INSTANCE.getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    protected MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Runs the main looper until the condition holds; background work (network, Room) runs meanwhile. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of every shown TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
