package pro.prisatra.moviex.presentation.presentation.actor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pro.prisatra.moviex.feed.FeedViewState

// Named by Moxy's "<Presenter>$$ViewStateProvider" convention so it can be found for the presenter.
class `ActorInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new FeedViewState, so separate presenter instances never share queued
     * commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return FeedViewState()
    }
}
