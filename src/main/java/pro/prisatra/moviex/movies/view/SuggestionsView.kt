/*
 * Declares the search suggestions view; each call clears the saved queue, so only the latest
 * suggestion list is replayed.
 */
package pro.prisatra.moviex.movies.view

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface SuggestionsView : MvpView {

    fun showSuggestions(suggestions: List<SearchSuggestion>)

}
