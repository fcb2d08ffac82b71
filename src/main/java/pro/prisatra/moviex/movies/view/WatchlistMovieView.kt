/*
 * Declares the watchlist history screen's commands; showing and clearing history each replace the
 * saved queue, so the later call decides what a recreated view shows.
 */
package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.entity.app.cache.Movie

@StateStrategyType(SingleStateStrategy::class)
interface WatchlistMovieView : MvpView {

    /**
     * Entries are never null.
     */
    fun showHistory(history: List<Movie>)

    fun clearHistory()

}
