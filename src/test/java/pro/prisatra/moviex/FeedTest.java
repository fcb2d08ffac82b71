/*
 * Tests the recommendation feed tab built from cached rows. Each test stores Movie rows with
 * chosen priorities, liked flags, genres and dates, opens the feed through the bottom navigation,
 * and reads the adapter's items. Swiping is driven by calling the fragment's onSwiped on a bound
 * holder, and the hide shows up as the next started service. The filter sheet is opened from the
 * menu and found by its fragment tag, and its SelectableChip views are found by text after a
 * manual layout.
 */
package pro.prisatra.moviex;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pro.prisatra.moviex.entity.app.cache.Movie;
import pro.prisatra.moviex.ui.activity.MainActivity;
import pro.prisatra.moviex.ui.fragment.global.FeedFragment;
import pro.prisatra.moviex.ui.fragment.movie.FeedFilterMovieFragment;
import pro.prisatra.moviex.ui.view.SelectableChip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recommendation feed: its order, swipe to hide, the new-items FAB and the filter sheet. */
public class FeedTest extends AppTest {

    @Test
    public void feedShowsRecommendationsBestFirstAndSwipeHidesOne() {
        // Four rows, of which the test expects two in the feed, with High (priority 5) ahead of
        // the other.
        store(movie(1, "Low", "Drama", "2019-01-01", 1, false, false),
                movie(2, "High", "Comedy", "2020-01-01", 5, false, false),
                movie(3, "Liked", "Drama", "2019-01-01", 9, true, false),
                movie(4, "Hidden", "Drama", "2019-01-01", -1, false, false));
        MainActivity activity = startMain();
        FeedFragment feed = openFeed(activity);
        await("the feed", () -> items(feed).size() == 2);
        assertEquals("High", ((Movie) items(feed).get(0)).getTitle());

        RecyclerView.ViewHolder first = holder(feed, 0);
        // Calls the fragment's onSwiped directly with LEFT instead of simulating a drag gesture.
        feed.onSwiped(first, ItemTouchHelper.LEFT);
        Intent hide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("hide", hide.getStringExtra("type"));
        // The hidden movie is High, id 2, the row at position 0.
        assertEquals(2, hide.getLongExtra("id", 0));
        // The row leaves the list at once, without waiting on the looper.
        assertEquals(1, items(feed).size());
    }

    @Test
    public void newRecommendationsShowTheFabThatBringsThemIn() {
        store(movie(1, "First", "Drama", "2019-01-01", 1, false, false));
        MainActivity activity = startMain();
        FeedFragment feed = openFeed(activity);
        await("the feed", () -> items(feed).size() == 1);
        View fab = feed.requireView().findViewById(ViewIds.extendedFab);
        // With nothing new yet, the FAB stays gone.
        assertEquals(View.GONE, fab.getVisibility());

        // A new row with priority 7 arrives while the feed is open. The list keeps its one item
        // and only the FAB appears; the list grows to two items after the FAB is clicked.
        store(movie(2, "Second", "Drama", "2019-01-01", 7, false, false));
        await("the fab", () -> fab.getVisibility() == View.VISIBLE);
        assertEquals(1, items(feed).size());
        fab.performClick();
        await("the new list", () -> items(feed).size() == 2);
    }

    @Test
    public void emptyFeedShowsItsStub() {
        MainActivity activity = startMain();
        openFeed(activity);
        // With an empty cache, the feed shows the no-items message.
        await("the stub", () -> screen(activity).contains(activity.getString(R.string.error_no_feed_items_message)));
    }

    @Test
    public void filterSheetNarrowsTheFeedByGenreAndYearAndClears() {
        // Genres and years are chosen so that each filter gives a different subset. Drama matches
        // rows 1 and 3, because row 3's genre is "Drama, Crime", and adding 2019 then leaves only
        // row 1.
        store(movie(1, "Drama 2019", "Drama", "2019-05-01", 3, false, false),
                movie(2, "Comedy 2019", "Comedy", "2019-06-01", 2, false, false),
                movie(3, "Drama 2021", "Drama, Crime", "2021-01-01", 1, false, false));
        MainActivity activity = startMain();
        FeedFragment feed = openFeed(activity);
        await("the feed", () -> items(feed).size() == 3);

        FeedFilterMovieFragment sheet = openFilter(activity);
        View sheetView = sheet.requireView();
        await("the chips", () -> chip(sheetView, "Drama") != null && chip(sheetView, "2021") != null);
        // Year chips come from the years present, so 2019 and 2021 appear and 2020 does not.
        assertEquals(null, chip(sheetView, "2020"));
        // The click goes to the inner view with the id ViewIds.chip, after which isActived must be
        // true.
        chip(sheetView, "Drama").findViewById(ViewIds.chip).performClick();
        assertTrue(chip(sheetView, "Drama").isActived());
        sheetView.findViewById(ViewIds.applyFilters).performClick();
        await("drama only", () -> titles(feed).equals(List.of("Drama 2019", "Drama 2021")));

        // The sheet is opened again for the next choice. Because the result is Drama of 2019 only,
        // the earlier Drama filter is still in force.
        sheet = openFilter(activity);
        View yearSheet = sheet.requireView();
        await("the chips", () -> chip(yearSheet, "2019") != null);
        chip(yearSheet, "2019").findViewById(ViewIds.chip).performClick();
        yearSheet.findViewById(ViewIds.applyFilters).performClick();
        await("drama of 2019", () -> titles(feed).equals(List.of("Drama 2019")));

        sheet = openFilter(activity);
        View clearSheet = sheet.requireView();
        clearSheet.findViewById(ViewIds.clearFilters).performClick();
        // Clearing the filters brings back all three rows.
        await("everything again", () -> items(feed).size() == 3);
    }

    private FeedFragment openFeed(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(ViewIds.navigation)).setSelectedItemId(R.id.navigation_feed);
        await("the feed tab", () -> shown(activity) instanceof FeedFragment);
        return (FeedFragment) shown(activity);
    }

    private FeedFilterMovieFragment openFilter(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.filter);
        // The sheet is found by the tag it is shown with. The wait also requires its view to
        // exist, because requireView is called right after.
        await("the filter sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet") instanceof FeedFilterMovieFragment
                && activity.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet").getView() != null);
        return (FeedFilterMovieFragment) activity.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet");
    }

    private static List<String> titles(Fragment feed) {
        return items(feed).stream().map(m -> ((Movie) m).getTitle()).collect(java.util.stream.Collectors.toList());
    }

    private static RecyclerView.ViewHolder holder(Fragment fragment, int position) {
        RecyclerView list = list(fragment);
        // The manual measure and layout make the list bind its rows, so the holder at position is
        // non-null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static SelectableChip chip(View root, String title) {
        // The AT_MOST height lets the sheet take its natural height, capped at 2000. Each call
        // lays the sheet out again, so chips added since the last call are found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1000, 2000);
        return find(root, title);
    }

    private static SelectableChip find(View view, String title) {
        // Depth-first search that returns the first chip whose text equals title, or null if none
        // matches.
        if (view instanceof SelectableChip && ((SelectableChip) view).getText().equals(title)) {
            return (SelectableChip) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SelectableChip found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
