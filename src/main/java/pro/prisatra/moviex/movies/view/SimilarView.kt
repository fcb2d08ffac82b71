/*
 * Declares the similar-titles screen's commands; a list or empty-view call replaces the other in
 * the saved queue.
 */
package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.entity.app.cache.Movie

@StateStrategyType(SingleStateStrategy::class)
interface SimilarView : MvpView {

    fun updateMovies(similar: List<Movie>)

    fun showEmptyView()

}
