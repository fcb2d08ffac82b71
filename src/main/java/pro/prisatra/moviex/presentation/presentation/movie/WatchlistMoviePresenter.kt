/*
 * Loads the cached watchlist once, when the first view attaches, and tells the view to show the
 * entries or to clear its list. An empty result and a load error both clear the list. The
 * subscription goes into a composite that is disposed when Moxy destroys the presenter, which ends
 * a load still in progress.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.interactor.CachedWatchlistLoader
import pro.prisatra.moviex.movies.view.WatchlistMovieView

@InjectViewState
class WatchlistMoviePresenter(
    private val interactor: CachedWatchlistLoader
) : MvpPresenter<WatchlistMovieView>() {
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        interactor.load().subscribe({
            if (it.isEmpty()) {
                viewState.clearHistory()
            } else {
                viewState.showHistory(it)
            }
        }, {
            viewState.clearHistory()
        }).addTo(disposables)
    }

}
