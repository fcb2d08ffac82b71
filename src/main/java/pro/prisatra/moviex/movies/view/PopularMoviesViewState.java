/*
 * Mirrors the presenter's calls on a ReviewsView: updateMovies, showInternetError and
 * showLoadingProgress are each wrapped in a command, queued, and then applied to every attached
 * view. Every command here uses SingleStateStrategy, so a view attaching later receives only the
 * one call made last, through that command's apply. The queue is touched in a fixed order per
 * call: beforeApply first, then the views, then afterApply.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.entity.app.cache.Movie;

public class PopularMoviesViewState extends MvpViewState<ReviewsView> implements ReviewsView {

    public class UpdateMoviesCommand extends ViewCommand<ReviewsView> {
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            // Stores the caller's list object itself; apply passes it on unchanged.
            this.movies = movies;
        }

        @Override
        public void apply(ReviewsView viewImpl) {
            viewImpl.updateMovies(movies);
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<ReviewsView> {
        ShowInternetErrorCommand() {
            super("showInternetError", SingleStateStrategy.class);
        }

        @Override
        public void apply(ReviewsView viewImpl) {
            viewImpl.showInternetError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ReviewsView> {
        ShowLoadingCommand() {
            super("showLoadingProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ReviewsView viewImpl) {
            viewImpl.showLoadingProgress();
        }
    }

    @Override
    public void updateMovies(List<Movie> movies) {
        PopularMoviesViewState.UpdateMoviesCommand updateMoviesCommand = new PopularMoviesViewState.UpdateMoviesCommand(movies);
        // Queuing before the no-view check means a movie list produced while no view is attached
        // still reaches the next one.
        viewCommands.beforeApply(updateMoviesCommand);
        if (hasNotView()) {
            return;
        }
        for (ReviewsView view : views) {
            view.updateMovies(movies);
        }
        viewCommands.afterApply(updateMoviesCommand);
    }

    @Override
    public void showInternetError() {
        PopularMoviesViewState.ShowInternetErrorCommand showInternetErrorCommand = new PopularMoviesViewState.ShowInternetErrorCommand();
        viewCommands.beforeApply(showInternetErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ReviewsView view : views) {
            view.showInternetError();
        }
        viewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void showLoadingProgress() {
        // Example: showLoadingProgress() then showInternetError() leaves only the error queued, so
        // a view attaching afterwards shows the error and no progress.
        PopularMoviesViewState.ShowLoadingCommand showLoadingCommand = new PopularMoviesViewState.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (ReviewsView view : views) {
            view.showLoadingProgress();
        }
        viewCommands.afterApply(showLoadingCommand);
    }
}
