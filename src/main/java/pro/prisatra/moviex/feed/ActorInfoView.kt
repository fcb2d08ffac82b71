/*
 * Declares what an actor screen can be told to show; each method's latest call is kept and
 * replayed to a recreated view.
 */
package pro.prisatra.moviex.feed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ActorInfoView : MvpView {

    fun showInternetError()

    fun showInfo(items: List<Any>)

    fun showProgress()

    fun loadImages(imageUrl: String)

}
