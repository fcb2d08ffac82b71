package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.entity.app.cache.Movie

/**
 * Showing the movies clears showNetworkError from the replay state, and the reverse holds too.
 */
@StateStrategyType(SingleStateStrategy::class)
interface PlayerView : MvpView {

    fun showNetworkError()

    fun updateMovies(movies: List<Movie>)

    fun showLoading()

}
