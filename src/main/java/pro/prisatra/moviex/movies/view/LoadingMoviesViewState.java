/*
 * Records the calls a presenter makes on a CastView and passes them to every attached view,
 * keeping a command queue so a view that attaches later can be replayed the current state. Each
 * method queues its command with beforeApply, calls the attached views, and only then calls
 * afterApply. Every command uses SingleStateStrategy, which empties the queue before adding, so
 * loading, error and movie-list states replace each other rather than pile up.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.entity.app.cache.Movie;

public class LoadingMoviesViewState extends MvpViewState<CastView> implements CastView {

    /**
     * Example: updateMovies(a), showLoadingProgress(), updateMovies(b) with no view attached
     * leaves only this command holding b, so the view that attaches gets the b list and no
     * progress call.
     */
    public class UpdateMoviesCommand extends ViewCommand<CastView> {
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            this.movies = movies;
        }

        @Override
        public void apply(CastView viewImpl) {
            viewImpl.updateMovies(movies);
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<CastView> {
        ShowInternetErrorCommand() {
            super("showInternetError", SingleStateStrategy.class);
        }

        @Override
        public void apply(CastView viewImpl) {
            viewImpl.showInternetError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CastView> {
        ShowLoadingCommand() {
            super("showLoadingProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(CastView viewImpl) {
            viewImpl.showLoadingProgress();
        }
    }

    @Override
    public void updateMovies(List<Movie> movies) {
        LoadingMoviesViewState.UpdateMoviesCommand updateMoviesCommand = new LoadingMoviesViewState.UpdateMoviesCommand(movies);
        viewCommands.beforeApply(updateMoviesCommand);
        if (hasNotView()) {
            return;
        }
        for (CastView view : views) {
            view.updateMovies(movies);
        }
        viewCommands.afterApply(updateMoviesCommand);
    }

    @Override
    public void showInternetError() {
        LoadingMoviesViewState.ShowInternetErrorCommand showInternetErrorCommand = new LoadingMoviesViewState.ShowInternetErrorCommand();
        viewCommands.beforeApply(showInternetErrorCommand);
        // No attached view: the queued error command is left for replay on attach, and afterApply
        // is not reached.
        if (hasNotView()) {
            return;
        }
        for (CastView view : views) {
            view.showInternetError();
        }
        viewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void showLoadingProgress() {
        LoadingMoviesViewState.ShowLoadingCommand showLoadingCommand = new LoadingMoviesViewState.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (CastView view : views) {
            view.showLoadingProgress();
        }
        viewCommands.afterApply(showLoadingCommand);
    }
}
