/*
 * Wraps each showSuggestions call on a SuggestionsView in a command and queues it with
 * SingleStateStrategy, so only the latest list is kept. It then forwards the call to every
 * attached view, or leaves it for the next one.
 */
package pro.prisatra.moviex.movies.view;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class SuggestionsViewState extends MvpViewState<SuggestionsView>
        implements SuggestionsView {

    @Override
    public void showSuggestions(List<? extends SearchSuggestion> suggestions) {
        SuggestionsViewState.ShowSuggestionsCommand showSuggestionsCommand = new SuggestionsViewState.ShowSuggestionsCommand(suggestions);
        viewCommands.beforeApply(showSuggestionsCommand);
        // Returning here still leaves the newest suggestion list queued; a view that attaches
        // later receives it through ShowSuggestionsCommand.apply.
        if (hasNotView()) {
            return;
        }
        for (SuggestionsView view : views) {
            view.showSuggestions(suggestions);
        }
        viewCommands.afterApply(showSuggestionsCommand);
    }

    public class ShowSuggestionsCommand extends ViewCommand<SuggestionsView> {
        /**
         * Kept by reference exactly as the caller passed it.
         */
        public final List<? extends SearchSuggestion> suggestions;

        ShowSuggestionsCommand(List<? extends SearchSuggestion> suggestions) {
            super("showSuggestions", SingleStateStrategy.class);
            this.suggestions = suggestions;
        }

        @Override
        public void apply(SuggestionsView viewImpl) {
            viewImpl.showSuggestions(suggestions);
        }
    }
}
