package pro.prisatra.moviex.presentation.presentation.movie

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pro.prisatra.moviex.movies.view.FilterViewState

// Named by Moxy's "<Presenter>$$ViewStateProvider" convention so it can be found for the presenter.
class `FeedFilterMoviePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new FilterViewState, so separate presenter instances never share queued
     * commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilterViewState()
    }
}
