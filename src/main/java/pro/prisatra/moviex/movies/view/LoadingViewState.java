/*
 * Keeps the state of a PlayerView between attachments: showLoading, showNetworkError and
 * updateMovies each become a queued command and are also forwarded to every attached view. The
 * queue is updated by beforeApply before the views are called, and afterApply runs only after the
 * loop. With SingleStateStrategy on all three commands, the queue never holds more than one of
 * them, so the last call made decides what a newly attached view is shown.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.entity.app.cache.Movie;

public class LoadingViewState extends MvpViewState<PlayerView> implements PlayerView {

    public class UpdateMoviesCommand extends ViewCommand<PlayerView> {
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            this.movies = movies;
        }

        @Override
        public void apply(PlayerView viewImpl) {
            viewImpl.updateMovies(movies);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<PlayerView> {
        ShowNetworkErrorCommand() {
            // Carries no data, so a replay gives the view nothing beyond the call itself.
            super("showNetworkError", SingleStateStrategy.class);
        }

        @Override
        public void apply(PlayerView viewImpl) {
            viewImpl.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PlayerView> {
        ShowLoadingCommand() {
            super("showLoading", SingleStateStrategy.class);
        }

        @Override
        public void apply(PlayerView viewImpl) {
            viewImpl.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        LoadingViewState.ShowNetworkErrorCommand showNetworkErrorCommand = new LoadingViewState.ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (PlayerView view : views) {
            view.showNetworkError();
        }
        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void updateMovies(List<Movie> movies) {
        LoadingViewState.UpdateMoviesCommand updateMoviesCommand = new LoadingViewState.UpdateMoviesCommand(movies);
        // beforeApply must run before the no-view check; otherwise a list delivered while no view
        // is attached would be lost instead of replayed on attach.
        viewCommands.beforeApply(updateMoviesCommand);
        if (hasNotView()) {
            return;
        }
        for (PlayerView view : views) {
            view.updateMovies(movies);
        }
        viewCommands.afterApply(updateMoviesCommand);
    }

    @Override
    public void showLoading() {
        LoadingViewState.ShowLoadingCommand showLoadingCommand = new LoadingViewState.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (PlayerView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }
}
