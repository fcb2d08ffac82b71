/*
 * Records the calls a presenter makes on a CommentsView and forwards them to every attached view,
 * keeping a command queue to replay to views that attach later. showEmptyView, showInternetError
 * and updateMovies use SingleStateStrategy, so each of them empties the queue before being added.
 * bindResults uses OneExecutionStateStrategy, which appends it and removes it once it has been
 * applied. The two strategies therefore share one queue.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.entity.app.cache.Movie;

public class ResultsViewState extends MvpViewState<CommentsView> implements CommentsView {

    public class ShowEmptyViewCommand extends ViewCommand<CommentsView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", SingleStateStrategy.class);
        }

        @Override
        public void apply(CommentsView viewImpl) {
            viewImpl.showEmptyView();
        }
    }

    public class BindResultsCommand extends ViewCommand<CommentsView> {
        /**
         * Example: with a view attached, updateMovies(m) then bindResults() runs both and leaves
         * only updateMovies(m) queued, because afterApply removes bindResults after delivery.
         */
        BindResultsCommand() {
            super("bindResults", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CommentsView viewImpl) {
            viewImpl.bindResults();
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<CommentsView> {
        ShowInternetErrorCommand() {
            super("showInternetError", SingleStateStrategy.class);
        }

        @Override
        public void apply(CommentsView viewImpl) {
            viewImpl.showInternetError();
        }
    }

    public class UpdateMoviesCommand extends ViewCommand<CommentsView> {
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            this.movies = movies;
        }

        @Override
        public void apply(CommentsView viewImpl) {
            viewImpl.updateMovies(movies);
        }
    }

    @Override
    public void updateMovies(List<Movie> movies) {
        // A later single-state call clears the whole queue: bindResults() with no view attached,
        // then updateMovies(m), leaves only updateMovies(m), so the bindResults call is never
        // delivered.
        ResultsViewState.UpdateMoviesCommand updateMoviesCommand = new ResultsViewState.UpdateMoviesCommand(movies);
        viewCommands.beforeApply(updateMoviesCommand);
        if (hasNotView()) {
            return;
        }
        for (CommentsView view : views) {
            view.updateMovies(movies);
        }
        viewCommands.afterApply(updateMoviesCommand);
    }

    @Override
    public void showInternetError() {
        ResultsViewState.ShowInternetErrorCommand showInternetErrorCommand = new ResultsViewState.ShowInternetErrorCommand();
        viewCommands.beforeApply(showInternetErrorCommand);
        // Nothing attached: the error command is already the only queued entry and waits for the
        // next view.
        if (hasNotView()) {
            return;
        }
        for (CommentsView view : views) {
            view.showInternetError();
        }
        viewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void showEmptyView() {
        ResultsViewState.ShowEmptyViewCommand showEmptyViewCommand = new ResultsViewState.ShowEmptyViewCommand();
        viewCommands.beforeApply(showEmptyViewCommand);
        if (hasNotView()) {
            return;
        }
        for (CommentsView view : views) {
            view.showEmptyView();
        }
        viewCommands.afterApply(showEmptyViewCommand);
    }

    @Override
    public void bindResults() {
        ResultsViewState.BindResultsCommand bindResultsCommand = new ResultsViewState.BindResultsCommand();
        viewCommands.beforeApply(bindResultsCommand);
        // Returning before afterApply is what keeps bindResults queued while no view is attached;
        // the next view applies it on attach and it is removed then.
        if (hasNotView()) {
            return;
        }
        for (CommentsView view : views) {
            view.bindResults();
        }
        viewCommands.afterApply(bindResultsCommand);
    }
}
