package pro.prisatra.moviex.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Unannotated commands run once on an attached view and are never replayed after recreation.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface WelcomeView : MvpView {

    /**
     * Replayed on reattach, with a repeat call replacing the earlier one instead of stacking.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWelcome()

    fun showSplash()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSettings()

    /**
     * Runs once: the switch to the feed tab is not replayed after recreation.
     */
    fun hideSettings()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAbout()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideAbout()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showHelp()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideHelp()

}
