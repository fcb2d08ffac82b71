/*
 * Declares the comments screen's commands; list, error and empty calls each replace the saved
 * queue, so only the latest of them is replayed.
 */
package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.entity.app.cache.Movie

@StateStrategyType(SingleStateStrategy::class)
interface CommentsView : MvpView {

    fun updateMovies(comments: List<Movie>)

    fun showInternetError()

    fun showEmptyView()

    /**
     * Delivered once and then dropped from the queue, without clearing the saved list, error or
     * empty state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun bindResults()

}
