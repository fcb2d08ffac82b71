/*
 * Declares the cast screen's commands; each call clears the saved queue, so a recreated view gets
 * only the latest list, error or progress.
 */
package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.entity.app.cache.Movie

@StateStrategyType(SingleStateStrategy::class)
interface CastView : MvpView {

    fun updateMovies(cast: List<Movie>)

    fun showInternetError()

    fun showLoadingProgress()

}
