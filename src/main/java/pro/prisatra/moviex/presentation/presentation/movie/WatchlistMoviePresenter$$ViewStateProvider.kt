/*
 * Returns a new MoviesViewState on each call, giving the watchlist presenter a Moxy view state
 * that records the commands sent to its view.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pro.prisatra.moviex.movies.view.MoviesViewState

open class `WatchlistMoviePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MoviesViewState()
    }

}
