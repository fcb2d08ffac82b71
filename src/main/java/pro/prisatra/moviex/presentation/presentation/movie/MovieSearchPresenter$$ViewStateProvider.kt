package pro.prisatra.moviex.presentation.presentation.movie

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pro.prisatra.moviex.movies.view.ResultsViewState

// Named by Moxy's "<Presenter>$$ViewStateProvider" convention so it can be found for the presenter.
class `MovieSearchPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Returns a fresh ResultsViewState for this presenter's recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ResultsViewState()
    }
}
