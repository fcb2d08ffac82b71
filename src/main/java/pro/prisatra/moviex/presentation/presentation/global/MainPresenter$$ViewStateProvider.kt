package pro.prisatra.moviex.presentation.presentation.global

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pro.prisatra.moviex.main.AdViewState

// Named by Moxy's "<Presenter>$$ViewStateProvider" convention so it can be found for the presenter.
class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new AdViewState, so separate presenter instances never share queued
     * commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return AdViewState()
    }
}
