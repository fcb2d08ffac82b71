/*
 * Records updateMovies and showEmptyView calls on a SimilarView as commands and applies them to
 * every attached view, keeping the latest one for a view that attaches later. SingleStateStrategy
 * on both commands means the queue holds just one entry, so the two states replace each other.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;
import pro.prisatra.moviex.entity.app.cache.Movie;

public class MovieGridViewState extends MvpViewState<SimilarView> implements SimilarView {

    @Override
    public void updateMovies(List<Movie> movies) {
        MovieGridViewState.UpdateMoviesCommand updateMoviesCommand = new MovieGridViewState.UpdateMoviesCommand(movies);
        viewCommands.beforeApply(updateMoviesCommand);
        // With no view attached only the queued command remains; e.g. updateMovies(a) then
        // showEmptyView() leaves only the empty-view command, so a new view never receives list a.
        if (hasNotView()) {
            return;
        }
        for (SimilarView view : views) {
            view.updateMovies(movies);
        }
        viewCommands.afterApply(updateMoviesCommand);
    }

    @Override
    public void showEmptyView() {
        MovieGridViewState.ShowEmptyViewCommand showEmptyViewCommand = new MovieGridViewState.ShowEmptyViewCommand();
        viewCommands.beforeApply(showEmptyViewCommand);
        if (hasNotView()) {
            return;
        }
        for (SimilarView view : views) {
            view.showEmptyView();
        }
        viewCommands.afterApply(showEmptyViewCommand);
    }

    public class UpdateMoviesCommand extends ViewCommand<SimilarView> {
        /**
         * Kept by reference and handed unchanged to the view on replay.
         */
        public final List<Movie> movies;

        UpdateMoviesCommand(List<Movie> movies) {
            super("updateMovies", SingleStateStrategy.class);
            this.movies = movies;
        }

        @Override
        public void apply(SimilarView viewImpl) {
            viewImpl.updateMovies(movies);
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<SimilarView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", SingleStateStrategy.class);
        }

        @Override
        public void apply(SimilarView viewImpl) {
            viewImpl.showEmptyView();
        }
    }
}
