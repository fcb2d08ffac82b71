/*
 * Passes updateMovies and showEmptyView calls on a TrailersView to every attached view. It keeps a
 * command queue so a view attached afterwards is given the current state. Both commands use
 * SingleStateStrategy: each call empties the queue before adding itself, so only the last call is
 * replayed.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.entity.app.cache.Movie;

public class MovieListViewState extends MvpViewState<TrailersView> implements TrailersView {

    public class UpdateMoviesCommand extends ViewCommand<TrailersView> {
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            this.movies = movies;
        }

        @Override
        public void apply(TrailersView viewImpl) {
            viewImpl.updateMovies(movies);
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<TrailersView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", SingleStateStrategy.class);
        }

        @Override
        public void apply(TrailersView viewImpl) {
            viewImpl.showEmptyView();
        }
    }

    @Override
    public void updateMovies(List<Movie> movies) {
        MovieListViewState.UpdateMoviesCommand updateMoviesCommand = new MovieListViewState.UpdateMoviesCommand(movies);
        viewCommands.beforeApply(updateMoviesCommand);
        if (hasNotView()) {
            return;
        }
        for (TrailersView view : views) {
            view.updateMovies(movies);
        }
        viewCommands.afterApply(updateMoviesCommand);
    }

    @Override
    public void showEmptyView() {
        // Example: showEmptyView() then updateMovies(b) leaves only the list command holding b
        // queued, so a returning view shows b and not the empty state.
        MovieListViewState.ShowEmptyViewCommand showEmptyViewCommand = new MovieListViewState.ShowEmptyViewCommand();
        viewCommands.beforeApply(showEmptyViewCommand);
        // No view: the command stays queued from beforeApply for the next attach, and afterApply
        // is skipped.
        if (hasNotView()) {
            return;
        }
        for (TrailersView view : views) {
            view.showEmptyView();
        }
        viewCommands.afterApply(showEmptyViewCommand);
    }
}
