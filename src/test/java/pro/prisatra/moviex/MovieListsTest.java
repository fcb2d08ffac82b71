/*
 * Checks the movie category lists end to end, with the app fetching from the tmdb server that
 * AppTest holds. A test reaches a list by clicking a home section's action, reads the shown
 * fragment's items and list through AppTest helpers, and returns with popBackStackImmediate. A
 * network failure is made by closing that server and recovered by starting a new one on the same
 * port.
 */
package pro.prisatra.moviex;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pro.prisatra.moviex.details.MovieCategory;
import pro.prisatra.moviex.entity.app.cache.Movie;
import pro.prisatra.moviex.ui.activity.MainActivity;
import pro.prisatra.moviex.ui.fragment.movie.InTheatersMovieFragment;
import pro.prisatra.moviex.ui.fragment.movie.InfoMovieFragment;
import pro.prisatra.moviex.ui.fragment.movie.PopularMovieFragment;
import pro.prisatra.moviex.ui.fragment.movie.TopRatedMovieFragment;
import pro.prisatra.moviex.ui.fragment.movie.UpcomingMovieFragment;
import tmdb.TmdbStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The movies home, the four category lists with paging and retry, and the movie card actions. */
public class MovieListsTest extends AppTest {

    @Test
    public void homeSectionsOpenTheirOwnLists() {
        MainActivity activity = startMain();
        // Listed in the order of the home sections, so index 0 is popular and 3 is upcoming. The
        // loop pairs each section row with the screen it must open.
        Class<?>[] screens = {PopularMovieFragment.class, TopRatedMovieFragment.class, InTheatersMovieFragment.class, UpcomingMovieFragment.class};
        for (int section = 0; section < screens.length; section++) {
            Fragment home = shown(activity);
            // The home must hold its four sections before one is picked by index.
            await("the home sections", () -> items(home).size() == 4);
            MovieCategory category = (MovieCategory) items(home).get(section);
            assertTrue(category.getContent().size() > 0);
            row(home, section).findViewById(ViewIds.action).performClick();
            Class<?> screen = screens[section];
            await(category.getTitle() + " list", () -> screen.isInstance(shown(activity)) && !items(shown(activity)).isEmpty());
            assertTrue(screen(activity).contains(category.getTitle()));
            // Returns to the home so the next pass finds it as the shown fragment again.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void listPagesOnScrollAndStartsOverWhenReopened() {
        MainActivity activity = startMain();
        Fragment popular = openPopular(activity);
        await("page 1", () -> items(popular).size() == 20);
        RecyclerView list = list(popular);
        // Page one holds 20 movies (positions 0 to 19). Scrolling to the last row and 50 pixels
        // past it must load page two, doubling the items to 40.
        list.scrollToPosition(19);
        list.scrollBy(0, 50);
        await("page 2", () -> items(popular).size() == 40);

        // A list opened again after leaving must start over at page one with 20 items, not keep
        // the 40 already loaded.
        activity.getSupportFragmentManager().popBackStackImmediate();
        Fragment again = openPopular(activity);
        await("page 1 again", () -> items(again).size() == 20);
    }

    @Test
    public void networkErrorShowsRetryStubAndRetryLoads() throws Exception {
        MainActivity activity = startMain();
        // The home loads while the server is still up, so only the list request meets the closed
        // port.
        await("home", () -> items(shown(activity)).size() == 4);
        // The port is kept so a new server can answer at the same base URL the app already uses.
        int port = tmdb.port();
        tmdb.close();
        Fragment popular = openPopular(activity);
        View retry = popular.requireView().findViewById(ViewIds.stubAction);
        await("the retry stub", () -> retry.isShown());
        assertTrue(screen(activity).contains(activity.getString(R.string.error_internet_title)));

        tmdb = new TmdbStandIn(port);
        retry.performClick();
        // Both parts are needed: 20 items, and the list shown in place of the retry stub.
        await("the list after retry", () -> items(popular).size() == 20 && list(popular).isShown());
    }

    @Test
    public void movieCardOpensDetailsAndItsButtonsLikeAndBookmark() {
        MainActivity activity = startMain();
        Fragment popular = openPopular(activity);
        await("page 1", () -> items(popular).size() == 20);
        Movie first = (Movie) items(popular).get(0);
        View card = list(popular).getChildAt(0);
        // Row 0 after layout is bound to item 0, so its texts must hold that movie's title and
        // genre.
        assertTrue(texts(card).contains(first.getTitle()));
        assertTrue(texts(card).contains(first.getGenre()));

        ((LikeButton) card.findViewById(ViewIds.like_action)).performClick();
        // Liking starts a service, read from Robolectric's queue of started services, carrying
        // type like and the movie's id.
        Intent like = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("like", like.getStringExtra("type"));
        assertEquals(first.getId(), like.getLongExtra("id", 0));

        ((LikeButton) card.findViewById(ViewIds.favorite_action)).performClick();
        // Bookmarking must write a cached row for the movie with its favorite flag set.
        await("the watchlist row", () -> cached(first.getId()) != null && cached(first.getId()).getFavorite());

        card.performClick();
        await("details", () -> shown(activity) instanceof InfoMovieFragment);
    }

    /**
     * Opens section 0, the popular list, and returns the fragment once it is shown.
     */
    private Fragment openPopular(MainActivity activity) {
        Fragment home = shown(activity);
        await("home", () -> items(home).size() == 4);
        row(home, 0).findViewById(ViewIds.action).performClick();
        await("popular list", () -> shown(activity) instanceof PopularMovieFragment);
        return shown(activity);
    }

    /**
     * scrollToPosition only asks for a layout. Measuring at exactly 1000 by 4000 pixels and laying
     * out here creates the row's view holder at once, which the null check then demands.
     */
    private static View row(Fragment fragment, int position) {
        RecyclerView list = list(fragment);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }
}
