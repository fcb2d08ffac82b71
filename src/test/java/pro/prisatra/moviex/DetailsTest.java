/*
 * Drives the movie details screen against the data served by TmdbStandIn. open pushes
 * InfoMovieFragment with an "id" argument and waits for its list, and the tests then read typed
 * items such as MovieHeader, Facts, Actors, Videos and Movies from the adapter. The FAB buttons
 * are checked through their effects: a started service's "type" extra for like and hide, the
 * cached favorite flag for the watchlist, and the share chooser intent. nestedRow lays out the
 * outer list and then the sublist inside one row, so that a real child view can be clicked.
 */
package pro.prisatra.moviex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pro.prisatra.moviex.chips.Title;
import pro.prisatra.moviex.details.Actors;
import pro.prisatra.moviex.details.Facts;
import pro.prisatra.moviex.details.MovieHeader;
import pro.prisatra.moviex.details.Movies;
import pro.prisatra.moviex.details.Videos;
import pro.prisatra.moviex.ui.activity.MainActivity;
import pro.prisatra.moviex.ui.fragment.actor.InfoActorFragment;
import pro.prisatra.moviex.ui.fragment.movie.InfoMovieFragment;
import pro.prisatra.moviex.ui.view.FabMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Movie details with its FAB actions, cast, videos and similar movies; actor details. */
public class DetailsTest extends AppTest {

    /**
     * The TMDB id of the movie opened in every test; the expected budget, revenue and lists come
     * from the data served for this id.
     */
    private static final long MOVIE = 1000;

    @Test
    public void detailsShowEverySectionAndTheFabActionsWork() {
        MainActivity activity = startMain();
        Fragment details = open(activity, new InfoMovieFragment(), MOVIE);
        List<Object> items = items(details);
        assertTrue(items.get(0) instanceof MovieHeader);
        // The first item after the header is the overview title.
        assertEquals(activity.getString(R.string.title_overview), ((Title) items.get(1)).getText());
        Facts facts = (Facts) items.stream().filter(i -> i instanceof Facts).findFirst().get();
        // Budget is shown in full with grouping, while revenue is abbreviated to millions.
        assertEquals("$142,000,000", facts.getBudget());
        assertEquals("$434.5M", facts.getRevenue());
        assertTrue(items.stream().anyMatch(i -> i instanceof Actors && !((Actors) i).getActors().isEmpty()));
        Videos videos = (Videos) items.stream().filter(i -> i instanceof Videos).findFirst().get();
        assertTrue(videos.getVideos().stream().allMatch(v -> v.getYoutubeId().startsWith("yt")));
        Movies similar = (Movies) items.stream().filter(i -> i instanceof Movies).findFirst().get();
        assertTrue(!similar.getMovies().isEmpty());

        FabMenu fab = details.requireView().findViewById(ViewIds.fabMenu);
        fab.getFirst().performClick();
        // nextService takes the next started service on each poll, so the wait ends when the
        // like's intent appears; any service started earlier is consumed first.
        await("the like", () -> "like".equals(nextService("type")));

        fab.getSecond().performClick();
        // This wait checks the cached row's favorite flag rather than a service intent.
        await("the watchlist", () -> cached(MOVIE) != null && cached(MOVIE).getFavorite());

        fab.getThird().performClick();
        await("the hide", () -> "hide".equals(nextService("type")));

        fab.getFourth().performClick();
        // The share goes through a chooser, and the shared text inside its EXTRA_INTENT must
        // contain this movie's path.
        await("the share", () -> {
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            return chooser != null && ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/movie/" + MOVIE);
        });
    }

    @Test
    public void castOpensTheActorAndVideosOpenYoutube() {
        MainActivity activity = startMain();
        Fragment details = open(activity, new InfoMovieFragment(), MOVIE);
        View cast = nestedRow(details, Actors.class);
        cast.performClick();
        // Waits until the actor page is on top and lists more than four items.
        await("the actor", () -> shown(activity) instanceof InfoActorFragment && items(shown(activity)).size() > 4);
        assertTrue(screen(activity).contains(activity.getString(R.string.title_bio)));
        // contains uses equals, so this looks for a Title carrying the same text.
        assertTrue(items(shown(activity)).contains(new Title(activity.getString(R.string.known_for_title))));

        View knownFor = nestedRow(shown(activity), Movies.class);
        knownFor.performClick();
        await("the movie", () -> shown(activity) instanceof InfoMovieFragment && !items(shown(activity)).isEmpty());

        nestedRow(shown(activity), Videos.class).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        // The video opens through a vnd.youtube: URI that is built from the video id.
        assertTrue(video.getDataString().startsWith("vnd.youtube:yt"));
    }

    static Fragment open(MainActivity activity, Fragment fragment, long id) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        // replace on R.id.container with a back stack entry; the await below then waits for the
        // view and the first items.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        await("details", () -> fragment.isVisible() && !items(fragment).isEmpty());
        return fragment;
    }

    private static String nextService(String extra) {
        // getNextStartedService removes the intent it returns, so each call sees the next one; the
        // result is null when none is pending.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return service == null ? null : service.getStringExtra(extra);
    }

    /** The first row of the nested list that shows the item of the given type. */
    private static View nestedRow(Fragment fragment, Class<?> type) {
        RecyclerView list = list(fragment);
        int position = 0;
        // A linear scan for the first item of the type, which throws IndexOutOfBoundsException
        // when there is none.
        while (!type.isInstance(items(fragment).get(position))) {
            position++;
        }
        // Measuring and laying out the list by hand at 1000 by 20000 px makes it bind rows down to
        // the wanted position, so findViewHolderForAdapterPosition returns that row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        RecyclerView inner = list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.sublist);
        // The row's sublist gets the same treatment at 1000 by 400 px, so that its first child
        // exists to be clicked.
        inner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 1000, 400);
        return inner.getChildAt(0);
    }

}
