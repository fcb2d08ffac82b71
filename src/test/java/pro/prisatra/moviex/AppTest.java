/*
 * Base for Robolectric tests that run the real application and its Koin graph, with TmdbStandIn's
 * URL set as the Koin "url" property before each test. Subclasses start MainActivity through
 * startMain, which records the controller so that stopAll can tear every activity down. They then
 * drive the main looper with await or idleFor while RxJava and Room work runs on background
 * threads. Helpers read the screen (texts, shown, items) and the Room cache (cached, store), and
 * movie builds cache rows.
 */
package pro.prisatra.moviex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pro.prisatra.moviex.di.AppModule;
import pro.prisatra.moviex.entity.app.cache.Movie;
import pro.prisatra.moviex.model.data.app.cache.CacheDatabase;
import pro.prisatra.moviex.model.data.app.cache.MovieDao;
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
    /**
     * Holds every controller from startMain, so that stopAll can pause, stop and destroy each one
     * after the test.
     */
    private final List<ActivityController<?>> activities = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        // The host's part of the merged manifest: Robolectric installs no content providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        tmdb = new TmdbStandIn();
        // Set before startMain, so that anything the app resolves from Koin afterwards can read
        // this URL under "url".
        AppModule.INSTANCE.getKoin().setProperty("url", tmdb.url());
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : activities) {
            // Runs each activity down through pause, stop and destroy before the looper is drained
            // and tmdb is closed.
            controller.pause().stop().destroy();
        }
        // Runs the main-thread tasks that the teardown posted.
        ShadowLooper.idleMainLooper();
        tmdb.close();
        // Stops the global Koin context so that the next test starts from a new one.
        stopKoin();
    }

    protected <T> T get(Class<T> type) {
        // Converts the Java class to a KClass for Koin's get, with no qualifier and no parameters.
        return AppModule.INSTANCE.getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    protected MainActivity startMain() {
        // setup() drives the activity through create, start, resume and visible. The looper is
        // then idled so that posted work, such as fragment transactions, runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Runs the main looper until the condition holds; background work (network, Room) runs meanwhile. */
    protected static void await(String what, BooleanSupplier condition) {
        // The limit is 15 seconds of wall-clock time. Each pass advances the main looper 50 ms,
        // running the tasks due by then, checks the condition, and then sleeps 20 ms so background
        // threads can make progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Throws an AssertionError that names what was awaited.
        fail("timed out waiting for " + what);
    }

    /** Lets the app run for the given time, as await does. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Reuses await so the looper keeps running meanwhile; the condition turns true once the
        // wall clock passes end, so idleFor(1500) loops for about 1.5 s.
        await(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    /** The texts of every shown TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and the depth-first order puts a parent's own text before its
        // children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The fragment the user sees in the activity's container. */
    protected static Fragment shown(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks from the end so the most recently added visible fragment wins, such as details
        // replaced over the feed; returns null when none is visible.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    protected static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(ViewIds.content);
    }

    @SuppressWarnings("unchecked")
    protected static List<Object> items(Fragment fragment) {
        ListDelegationAdapter<List<Object>> adapter = (ListDelegationAdapter<List<Object>>) list(fragment).getAdapter();
        // An adapter with no items yet reads as an empty list rather than null.
        return adapter.getItems() == null ? new ArrayList<>() : adapter.getItems();
    }

    /** The cached row of the movie, read off the main thread as Room requires; null when there is none. */
    protected Movie cached(long id) {
        MovieDao dao = get(CacheDatabase.class).movieDao();
        // Optional carries a missing row through Single, which cannot emit null; blockingGet waits
        // on the io thread's result.
        return Single.fromCallable(() -> Optional.ofNullable(dao.getMovieById(id))).subscribeOn(Schedulers.io()).blockingGet().orElse(null);
    }

    protected void store(Movie... movies) {
        MovieDao dao = get(CacheDatabase.class).movieDao();
        // blockingAwait returns only after the insert has finished, so the rows are in the cache
        // before the next step of the test.
        Completable.fromAction(() -> dao.insert(movies)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    protected static Movie movie(long id, String title, String genre, String date, int priority, boolean liked, boolean favorite) {
        // Rating is fixed at 7, and the poster URL is built from the id.
        return new Movie(id, title, "https://image.tmdb.org/t/p/w600_and_h900_bestv2/" + id + ".jpg", "About " + title, genre, priority, 7f, date, liked, favorite);
    }

    protected static List<String> screen(Activity activity) {
        // Reads from the decor view, so visible text outside the fragment container counts too.
        return texts(activity.getWindow().getDecorView());
    }
}
