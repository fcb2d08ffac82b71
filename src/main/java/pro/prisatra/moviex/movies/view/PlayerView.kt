package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.entity.app.cache.Movie

/**
 * Showing the queue clears showPlayer from the replay state, and the reverse holds too.
 */
@StateStrategyType(SingleStateStrategy::class)
interface PlayerView : MvpView {

    fun showPlayer()

    fun showQueue(queue: List<Movie>)

    fun hidePlayer()

}
