/*
 * Records updateFilter calls for PlaylistView and forwards them: the call becomes an
 * UpdateFilterCommand and is queued. It is then applied at once to every attached view, or kept
 * for the next one when none is attached.
 */
package pro.prisatra.moviex.movies.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FilterViewState extends MvpViewState<PlaylistView> implements PlaylistView {

    @Override
    public void updateFilter(List<?> filters) {
        FilterViewState.UpdateFilterCommand updateFilterCommand = new FilterViewState.UpdateFilterCommand(filters);
        viewCommands.beforeApply(updateFilterCommand);
        if (hasNotView()) {
            return;
        }
        for (PlaylistView view : views) {
            view.updateFilter(filters);
        }
        viewCommands.afterApply(updateFilterCommand);
    }

    public class UpdateFilterCommand extends ViewCommand<PlaylistView> {
        public final List<?> filters;

        UpdateFilterCommand(List<?> filters) {
            // AddToEndSingleStrategy removes an earlier queued UpdateFilterCommand before
            // appending this one, so a late view sees only the newest filter list.
            super("updateFilter", AddToEndSingleStrategy.class);
            this.filters = filters;
        }

        @Override
        public void apply(PlaylistView viewImpl) {
            viewImpl.updateFilter(filters);
        }
    }
}
