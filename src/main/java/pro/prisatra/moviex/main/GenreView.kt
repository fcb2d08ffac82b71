/*
 * Declares the genre list screen's commands; list and empty-state calls each replace the whole
 * saved queue, while fab calls keep only their own latest entry.
 */
package pro.prisatra.moviex.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface GenreView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideFab()

    fun updateMovies(genres: List<Any>)

    fun showEmptyView()

    /**
     * This command is never stored, so a scroll requested while no view is attached is dropped
     * rather than replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun scrollToStart()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFab()

}
