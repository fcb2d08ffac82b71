/*
 * Declares the playlist screen's single command; only the latest filter list is kept and replayed.
 */
package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PlaylistView : MvpView {

    fun updateFilter(playlist: List<Any>)

}
