/*
 * Checks the drawer screens reached through the NavigationView menu: the watchlist, hidden and
 * liked lists, the licence list with its detail page, and the privacy policy. Movies are written
 * to the cache with store before startMain so the lists have content, while a start without them
 * shows each list's empty stub. The helpers below open a drawer item and read a list's titles in
 * order.
 */
package pro.prisatra.moviex;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import pro.prisatra.moviex.entity.app.cache.Movie;
import pro.prisatra.moviex.license.License;
import pro.prisatra.moviex.ui.activity.MainActivity;
import pro.prisatra.moviex.ui.fragment.PrivacyPolicyFragment;
import pro.prisatra.moviex.ui.fragment.global.LicenseDetailFragment;
import pro.prisatra.moviex.ui.fragment.global.LicensesFragment;
import pro.prisatra.moviex.ui.fragment.movie.HiddenMovieFragment;
import pro.prisatra.moviex.ui.fragment.movie.LikedMovieFragment;
import pro.prisatra.moviex.ui.fragment.movie.WatchlistMovieFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer screens: watchlist, hidden and liked lists with their stubs, licences, privacy policy. */
public class UserListsTest extends AppTest {

    @Test
    public void eachListShowsOnlyItsOwnMovies() {
        // The expected lists show the rules. Movie 2 is saved but has -1 as its fifth argument,
        // like movie 4, and appears only under hidden. Movie 5 appears in none.
        store(movie(1, "Saved", "Drama", "2019-01-01", 0, false, true),
                movie(2, "Saved but hidden", "Drama", "2019-01-01", -1, false, true),
                movie(3, "Liked", "Drama", "2019-01-01", 2, true, false),
                movie(4, "Hidden", "Drama", "2019-01-01", -1, false, false),
                movie(5, "Recommended", "Drama", "2019-01-01", 4, false, false));
        MainActivity activity = startMain();
        assertEquals(List.of("Saved"), titles(open(activity, R.id.menu_watchlist, WatchlistMovieFragment.class)));
        // Order matters here, since titles keeps list order: movie 2 comes before movie 4.
        assertEquals(List.of("Saved but hidden", "Hidden"), titles(open(activity, R.id.menu_hidden, HiddenMovieFragment.class)));
        assertEquals(List.of("Liked"), titles(open(activity, R.id.menu_liked, LikedMovieFragment.class)));
    }

    @Test
    public void emptyListsShowTheirStubs() {
        MainActivity activity = startMain();
        drawer(activity, R.id.menu_watchlist);
        await("the watchlist stub", () -> screen(activity).contains(activity.getString(R.string.error_no_watchlist_items_title)));
        drawer(activity, R.id.menu_hidden);
        await("the hidden stub", () -> screen(activity).contains(activity.getString(R.string.error_no_hidden_movies_message)));
        drawer(activity, R.id.menu_liked);
        // The liked list's stub uses the feed's no-items message.
        await("the liked stub", () -> screen(activity).contains(activity.getString(R.string.error_no_feed_items_message)));
    }

    @Test
    public void licencesOpenTheirPagesAndThePrivacyPolicyShows() {
        MainActivity activity = startMain();
        drawer(activity, R.id.menu_licenses);
        await("the licences", () -> shown(activity) instanceof LicensesFragment && !items(shown(activity)).isEmpty());
        List<Object> licenses = items(shown(activity));
        assertTrue(licenses.get(0) instanceof License);
        // Clicking the first row must open its page, whose title is that licence's getLicense()
        // value.
        list(shown(activity)).getChildAt(0).performClick();
        await("the licence page", () -> shown(activity) instanceof LicenseDetailFragment);
        WebView page = shown(activity).requireView().findViewById(ViewIds.web);
        // The page is loaded from the app's assets.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("file:///android_asset/"));
        assertTrue(activity.getSupportActionBar().getTitle().toString().equals(((License) licenses.get(0)).getLicense()));

        drawer(activity, R.id.menu_privacy_policy);
        await("the privacy policy", () -> shown(activity) instanceof PrivacyPolicyFragment);
        WebView policy = shown(activity).requireView().findViewById(ViewIds.content);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(policy).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.title_privacy_policy), activity.getSupportActionBar().getTitle());
    }

    /**
     * Runs the menu item's action with no flags, as a tap on it would.
     */
    private static void drawer(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(ViewIds.drawer)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Opens the item and returns the shown screen once it is of the given class and has items, so
     * it suits only non-empty lists.
     */
    private static Fragment open(MainActivity activity, int item, Class<?> screen) {
        drawer(activity, item);
        await("the list", () -> screen.isInstance(shown(activity)) && !items(shown(activity)).isEmpty());
        return shown(activity);
    }

    /**
     * Maps items to titles in their order, so assertEquals against a list also checks order.
     */
    private static List<String> titles(Fragment list) {
        return items(list).stream().map(m -> ((Movie) m).getTitle()).collect(Collectors.toList());
    }
}
