/*
 * Sits between the presenter and the attached WatchlistMovieView. Each call is first recorded as a
 * command in the Moxy command queue and then passed to every attached view, so a view that
 * attaches later has the recorded command replayed.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

import pro.prisatra.moviex.entity.app.cache.Movie;

public class MoviesViewState extends MvpViewState<WatchlistMovieView> implements WatchlistMovieView {

    @Override
    public void showHistory(List<Movie> movies) {

        UpdateMoviesCommand command = new UpdateMoviesCommand(movies);

        // The command is recorded before the no-view check, so a call made while no view is
        // attached is still kept for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WatchlistMovieView view : views) {
            view.showHistory(movies);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clearHistory() {
        ShowEmptyViewCommand command = new ShowEmptyViewCommand();

        viewCommands.beforeApply(command);
        // With no view attached the command stays queued, and afterApply is skipped.
        if (hasNotView()) return;

        for (WatchlistMovieView view : views) {
            view.clearHistory();
        }
        viewCommands.afterApply(command);
    }


    public class ShowEmptyViewCommand extends ViewCommand<WatchlistMovieView> {
        ShowEmptyViewCommand() {
            // SingleStateStrategy keeps only the latest command in the queue, so showing and
            // clearing replace each other, and a re-attached view receives just the last one.
            super("showEmptyView", SingleStateStrategy.class);
        }

        @Override
        public void apply(WatchlistMovieView view) {
            view.clearHistory();
        }
    }

    public class UpdateMoviesCommand extends ViewCommand<WatchlistMovieView> {
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            // The list reference is kept so a later replay shows the same movies that were passed
            // in.
            this.movies = movies;
        }

        @Override
        public void apply(WatchlistMovieView view) {
            view.showHistory(movies);
        }
    }
}
