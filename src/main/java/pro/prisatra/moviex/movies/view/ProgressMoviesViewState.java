/*
 * Queues and forwards UpcomingMovieView calls so that the view state survives a detach and
 * reattach. Every public method creates the matching command, records it with beforeApply, and
 * stops if no view is attached. Otherwise it calls the same method on each view before afterApply.
 * All three commands use SingleStateStrategy, whose beforeApply clears the queue and adds the new
 * command, so only the last of updateMovies, showInternetError and showLoadingProgress is
 * replayed.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.entity.app.cache.Movie;

public class ProgressMoviesViewState extends MvpViewState<UpcomingMovieView> implements UpcomingMovieView {

    public class ShowInternetErrorCommand extends ViewCommand<UpcomingMovieView> {
        ShowInternetErrorCommand() {
            super("showInternetError", SingleStateStrategy.class);
        }

        @Override
        public void apply(UpcomingMovieView viewImpl) {
            viewImpl.showInternetError();
        }
    }

    public class UpdateMoviesCommand extends ViewCommand<UpcomingMovieView> {
        /**
         * Holds the list given to updateMovies; replay hands this same object to the view.
         */
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            this.movies = movies;
        }

        @Override
        public void apply(UpcomingMovieView viewImpl) {
            viewImpl.updateMovies(movies);
        }
    }

    public class ShowLoadingProgressCommand extends ViewCommand<UpcomingMovieView> {
        ShowLoadingProgressCommand() {
            super("showLoadingProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(UpcomingMovieView viewImpl) {
            viewImpl.showLoadingProgress();
        }
    }

    @Override
    public void updateMovies(List<Movie> movies) {
        // Example: showLoadingProgress, then showInternetError, then updateMovies(m) leaves only
        // the command carrying m queued.
        ProgressMoviesViewState.UpdateMoviesCommand updateMoviesCommand = new ProgressMoviesViewState.UpdateMoviesCommand(movies);
        viewCommands.beforeApply(updateMoviesCommand);
        if (hasNotView()) {
            return;
        }
        for (UpcomingMovieView view : views) {
            view.updateMovies(movies);
        }
        viewCommands.afterApply(updateMoviesCommand);
    }

    @Override
    public void showInternetError() {
        ProgressMoviesViewState.ShowInternetErrorCommand showInternetErrorCommand = new ProgressMoviesViewState.ShowInternetErrorCommand();
        viewCommands.beforeApply(showInternetErrorCommand);
        // Skipping afterApply here does not drop the error: it is already the single queued
        // command for the next attach.
        if (hasNotView()) {
            return;
        }
        for (UpcomingMovieView view : views) {
            view.showInternetError();
        }
        viewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void showLoadingProgress() {
        ProgressMoviesViewState.ShowLoadingProgressCommand showLoadingProgressCommand = new ProgressMoviesViewState.ShowLoadingProgressCommand();
        viewCommands.beforeApply(showLoadingProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (UpcomingMovieView view : views) {
            view.showLoadingProgress();
        }
        viewCommands.afterApply(showLoadingProgressCommand);
    }
}
