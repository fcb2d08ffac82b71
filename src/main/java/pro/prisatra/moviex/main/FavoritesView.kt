/*
 * Declares the favorites screen's commands; each call clears the saved queue, so only the newest
 * one is replayed after recreation.
 */
package pro.prisatra.moviex.main

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.license.License

@StateStrategyType(SingleStateStrategy::class)
interface FavoritesView: MvpView {

    fun showLoadingProgress()

    fun showLicenses(favorites: List<License>)

}
