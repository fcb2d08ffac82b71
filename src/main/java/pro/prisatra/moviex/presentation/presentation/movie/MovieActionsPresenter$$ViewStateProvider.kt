package pro.prisatra.moviex.presentation.presentation.movie

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pro.prisatra.moviex.movies.view.EmptyViewState

// Named by Moxy's "<Presenter>$$ViewStateProvider" convention so it can be found for the presenter.
class `MovieActionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * EmptyViewState is used because this presenter never issues view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return EmptyViewState()
    }
}
