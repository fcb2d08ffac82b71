/*
 * Exercises movie search at three levels: the suggestion list of the home's floating search view,
 * the results screen opened with openSearchResults, and MovieSearchPresenter driven directly with
 * a recording view. Results come from the tmdb server, which matches titles by case-insensitive
 * substring, so canyon finds titles holding Canyon and zzzz finds none. A failure is made by
 * closing that server and recovered by a new one on the same port.
 */
package pro.prisatra.moviex;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import pro.prisatra.moviex.entity.app.cache.Movie;
import pro.prisatra.moviex.movies.view.CommentsView;
import pro.prisatra.moviex.presentation.presentation.movie.MovieSearchPresenter;
import pro.prisatra.moviex.ui.activity.MainActivity;
import pro.prisatra.moviex.ui.fragment.StateFragment;
import pro.prisatra.moviex.ui.fragment.movie.InfoMovieFragment;
import pro.prisatra.moviex.ui.fragment.movie.SearchMovieFragment;
import tmdb.TmdbStandIn;

import static org.junit.Assert.assertTrue;

/** Suggestions while typing, the results screen with its empty stub, and the query rules. */
public class SearchTest extends AppTest {

    @Test
    public void typingSuggestsMoviesAndASuggestionOpensItsDetails() {
        MainActivity activity = startMain();
        StateFragment home = (StateFragment) shown(activity);
        FloatingSearchView search = home.requireView().findViewById(ViewIds.floatingSearchView);
        // Focuses the field and calls the home's text-change callback directly, with old text
        // empty and new text canyon, as typing would.
        search.setSearchFocused(true);
        home.onSearchTextChanged("", "canyon");
        await("suggestions", () -> texts(search).stream().anyMatch(t -> t.contains("Canyon")));
        List<String> shownTitles = texts(search);
        // Any shown text starting with The must also hold Canyon, so titles that do not match must
        // not appear among the suggestions.
        assertTrue(shownTitles.stream().filter(t -> t.startsWith("The ")).allMatch(t -> t.contains("Canyon")));

        // The matched TextView is found by exact text. Climbing its parents to the first view with
        // a click listener reaches the clickable suggestion row.
        View row = find(search, shownTitles.stream().filter(t -> t.contains("Canyon")).findFirst().get());
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        await("details", () -> shown(activity) instanceof InfoMovieFragment);
    }

    @Test
    public void searchActionShowsMatchingResultsOrTheEmptyStub() {
        MainActivity activity = startMain();
        ((StateFragment) shown(activity)).openSearchResults("canyon");
        await("results", () -> shown(activity) instanceof SearchMovieFragment && !items(shown(activity)).isEmpty());
        // Every result must hold Canyon in its title.
        for (Object movie : items(shown(activity))) {
            assertTrue(((Movie) movie).getTitle().contains("Canyon"));
        }

        ((StateFragment) shown(activity)).openSearchResults("zzzz");
        // Searching zzzz must stay on SearchMovieFragment and show its no-results message rather
        // than another screen.
        Fragment empty = shown(activity);
        await("the empty stub", () -> screen(activity).contains(activity.getString(R.string.error_no_search_results_message)));
        assertTrue(empty instanceof SearchMovieFragment);
    }

    @Test
    public void aFailedSearchShowsTheErrorStubAndTheNextSearchStillShowsResults() throws Exception {
        MainActivity activity = startMain();
        await("home", () -> items(shown(activity)).size() == 4);
        int port = tmdb.port();
        tmdb.close();
        List<Throwable> unhandled = new ArrayList<>();
        // Collects any error RxJava could not deliver. The list must stay empty, so the failed
        // search has to end in the error stub with no error escaping the stream.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            ((StateFragment) shown(activity)).openSearchResults("canyon");
            await("the error stub", () -> screen(activity).contains(activity.getString(R.string.error_internet_title)));
            assertTrue(unhandled.toString(), unhandled.isEmpty());
        } finally {
            // Restores RxJava's default error handling even when a check fails, so later tests are
            // not affected.
            RxJavaPlugins.reset();
        }

        tmdb = new TmdbStandIn(port);
        ((StateFragment) shown(activity)).openSearchResults("lantern");
        // A second search after the server is back must show results, so one failure does not
        // leave search stuck.
        await("results", () -> !items(shown(activity)).isEmpty() && list(shown(activity)).isShown());
        assertTrue(((Movie) items(shown(activity)).get(0)).getTitle().contains("Lantern"));
    }

    @Test
    public void onlyQueriesOfThreeLettersOrMoreThatSettleAreSearched() {
        startMain();
        RecordingView view = new RecordingView();
        MovieSearchPresenter presenter = get(MovieSearchPresenter.class);
        presenter.attachView(view);
        // Two letters are too short: after idleFor(600), no results have arrived.
        presenter.search("ca");
        idleFor(600);
        assertTrue(view.calls.toString(), view.results.isEmpty());

        // zzzz is replaced by canyon with no idle between, so only canyon is searched. zzzz alone
        // would have shown the empty view, and that call must not appear.
        presenter.search("zzzz");
        presenter.search("canyon");
        await("results", () -> !view.results.isEmpty());
        assertTrue(view.calls.toString(), !view.calls.contains("showEmptyView"));
        assertTrue(view.results.get(0).stream().allMatch(m -> m.getTitle().contains("Canyon")));
        presenter.detachView(view);
        presenter.onDestroy();
    }

    /**
     * Depth-first search from root for the first TextView whose text equals text exactly; returns
     * null when none does.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Records the name of each CommentsView call in order, and each movie list passed to
     * updateMovies, so failed assertions can print the call sequence.
     */
    private static class RecordingView implements CommentsView {
        final List<String> calls = new ArrayList<>();
        final List<List<Movie>> results = new ArrayList<>();

        @Override
        public void updateMovies(List<Movie> movies) {
            calls.add("updateMovies");
            results.add(movies);
        }

        @Override
        public void showInternetError() {
            calls.add("showInternetError");
        }

        @Override
        public void showEmptyView() {
            calls.add("showEmptyView");
        }

        @Override
        public void bindResults() {
            calls.add("bindResults");
        }
    }
}
