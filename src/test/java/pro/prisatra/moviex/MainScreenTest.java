/*
 * Starts MainActivity through startMain and uses Robolectric to check the first screen and the
 * intents it sends to other apps. Each test sets up outside state before starting the activity,
 * such as the launch counter in the default SharedPreferences or an unlocker package with a chosen
 * installer, because each expected outcome depends on state present at start. Started activities
 * are read with shadowOf(activity).getNextStartedActivity(), which takes the oldest intent not yet
 * read, so each action is read right after it is triggered.
 */
package pro.prisatra.moviex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pro.prisatra.moviex.ui.activity.MainActivity;
import pro.prisatra.moviex.ui.fragment.global.FeedFragment;
import pro.prisatra.moviex.ui.fragment.movie.MainMovieFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, tabs, banner and unlock check, rate prompt, drawer actions that leave the app. */
public class MainScreenTest extends AppTest {

    /**
     * Robolectric's application, which gives the default preferences and the package manager that
     * tests prepare before startMain.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsMoviesTabBannerAndAdFreeEntry() {
        MainActivity activity = startMain();
        assertTrue(shown(activity) instanceof MainMovieFragment);
        assertEquals(R.id.navigation_movies, ((BottomNavigationView) activity.findViewById(ViewIds.navigation)).getSelectedItemId());
        await("the banner", () -> activity.findViewById(ViewIds.adView).getVisibility() == View.VISIBLE);
        assertTrue(((NavigationView) activity.findViewById(ViewIds.drawer)).getMenu().findItem(R.id.menu_adfree).isVisible());

        ((BottomNavigationView) activity.findViewById(ViewIds.navigation)).setSelectedItemId(R.id.navigation_feed);
        // Selecting the feed item through the bar, as a tap would, must replace the shown fragment
        // with FeedFragment.
        await("the feed tab", () -> shown(activity) instanceof FeedFragment);
    }

    @Test
    public void unlockerFromAnUntrustedStoreKeepsTheAds() {
        // Any installer other than com.android.vending, the Play Store's package, must leave the
        // banner showing.
        installUnlocker("com.example.sideload");
        MainActivity activity = startMain();
        await("the banner", () -> activity.findViewById(ViewIds.adView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unlockerFromTheStoreHidesTheAds() {
        installUnlocker("com.android.vending");
        MainActivity activity = startMain();
        // With the Play Store as installer, the ad-free drawer entry hides. Once it has, the
        // banner must already be GONE, so a banner that is INVISIBLE or still VISIBLE fails.
        await("the ad-free entry to hide", () -> !((NavigationView) activity.findViewById(ViewIds.drawer)).getMenu().findItem(R.id.menu_adfree).isVisible());
        assertEquals(View.GONE, activity.findViewById(ViewIds.adView).getVisibility());
    }

    @Test
    public void ratePromptAppearsAtExactlyTwentyLaunches() {
        // Worked case: with 19 stored, the first start raises app_launches to 20 and shows no
        // dialog. The second start, with 20 stored, shows the prompt.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putInt("app_launches", 19).apply();
        startMain();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(20, prefs.getInt("app_launches", 0));

        startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button sets app_launches back to 0, which restarts the count.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs what the click posted to the main looper before the preferences are read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, prefs.getInt("app_launches", -1));

        // Storing 20 again brings the prompt back. This time the negative button must turn
        // rate_enabled off.
        prefs.edit().putInt("app_launches", 20).apply();
        startMain();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("rate_enabled", true));
    }

    @Test
    public void rateOpensTheStorePageAndEndsThePrompt() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putInt("app_launches", 20).apply();
        MainActivity activity = startMain();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the app's own store page by its market URI and also turns
        // rate_enabled off.
        assertEquals("market://details?id=pro.prisatra.moviex", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(prefs.getBoolean("rate_enabled", true));
    }

    @Test
    public void drawerActionsLeaveTheApp() {
        MainActivity activity = startMain();
        NavigationView drawer = activity.findViewById(ViewIds.drawer);

        // Translate opens a plain ACTION_VIEW intent; its target is not checked.
        drawer.getMenu().performIdentifierAction(R.id.menu_translate, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        drawer.getMenu().performIdentifierAction(R.id.menu_feedback, 0);
        // Feedback goes through a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        drawer.getMenu().performIdentifierAction(R.id.menu_adfree, 0);
        // The ad-free entry opens the store page of the same unlocker package name that
        // installUnlocker registers.
        assertEquals("market://details?id=pro.prisatra.moviex.unlocker", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Registers the unlocker package in Robolectric's package manager and records which store
     * installed it. Tests call it before startMain, since the ad state is judged from what is
     * installed at start.
     */
    private void installUnlocker(String installer) {
        PackageInfo unlocker = new PackageInfo();
        unlocker.packageName = "pro.prisatra.moviex.unlocker";
        shadowOf(app.getPackageManager()).installPackage(unlocker);
        app.getPackageManager().setInstallerPackageName(unlocker.packageName, installer);
    }
}
