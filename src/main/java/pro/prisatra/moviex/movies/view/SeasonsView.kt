/*
 * Declares the seasons screen's commands; each call clears the saved queue, so a recreated view
 * sees only the newest of error, progress or categories.
 */
package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.details.MovieCategory

@StateStrategyType(SingleStateStrategy::class)
interface SeasonsView : MvpView {

    fun showInternetError()

    fun showLoadingProgress()

    fun updateCategories(seasons: List<MovieCategory>)

}
