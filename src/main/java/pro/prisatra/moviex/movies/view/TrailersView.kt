/*
 * Declares the trailers screen's commands; a list or empty-view call replaces the other, so only
 * the latest is replayed.
 */
package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.entity.app.cache.Movie

@StateStrategyType(SingleStateStrategy::class)
interface TrailersView : MvpView {

    fun updateMovies(trailers: List<Movie>)

    fun showEmptyView()

}
