package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.details.Info

/**
 * Every command keeps its latest call, so recreated details replay show and hide calls side by
 * side.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailsView : MvpView {

    fun showDetails()

    fun hideDetails()

    fun showRating()

    fun hideRating()

    fun showBack()

    fun showRelated(related: List<Any>)

    fun showShare()

    /**
     * Info may be null; implementations have to handle a missing value.
     */
    fun showDownload(info: Info?)

    /**
     * Runs once on an attached view, so the dialog does not reopen after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialog()

    fun showToast()

    fun hideToast()

}
