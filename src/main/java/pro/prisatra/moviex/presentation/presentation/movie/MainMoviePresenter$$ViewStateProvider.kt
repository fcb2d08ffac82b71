package pro.prisatra.moviex.presentation.presentation.movie

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pro.prisatra.moviex.movies.view.CategoriesViewState

// Named by Moxy's "<Presenter>$$ViewStateProvider" convention so it can be found for the presenter.
class `MainMoviePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new CategoriesViewState is returned on each call, so view commands are recorded per
     * presenter instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return CategoriesViewState()
    }
}
