package pro.prisatra.moviex.movies.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import pro.prisatra.moviex.details.Info

/**
 * Declares the details screen's commands; every method keeps only its latest call, so pairs like
 * liked and disliked are both replayed in call order and the later one wins.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailsView : MvpView {

    fun bindHidden()

    fun bindDisliked()

    fun bindInWatchedList()

    fun bindLiked()

    fun showInternetError()

    fun showInfo(related: List<Any>)

    fun showProgress()

    fun loadImages(info: Info?)

    /**
     * Shown once and never replayed, so recreation does not repeat the toast.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorToast()

    fun bindFromWatchedList()

    fun bindShown()

}
