/*
 * Declares the welcome screen's commands; by default a call reaches the view once and is not
 * replayed, while ad, dialog and menu-item visibility calls are kept for recreated views.
 */
package pro.prisatra.moviex.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface WelcomeView : MvpView {

    /**
     * showAd and hideAd have different tags, so both can stay queued; only each one's latest call
     * is kept, so show, hide, show leaves hide then show, ending visible.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAd()

    fun attachMovies()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGpDialog()

    /**
     * Runs once: the switch to the feed tab is not replayed after recreation.
     */
    fun attachFeed()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideAdFreeMenuItem()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideGpDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAdFreeMenuItem()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideAd()

}
