/*
 * Shows the liked-movies list. On first attach it subscribes once to CachedLikedLoader.load. A
 * non-empty result goes to updateMovies, while an empty result or a failed load shows the empty
 * view.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import moxy.InjectViewState
import moxy.MvpPresenter

import pro.prisatra.moviex.interactor.CachedLikedLoader
import pro.prisatra.moviex.movies.view.SimilarView

@InjectViewState
class LikedMoviePresenter(
    private val interactor: CachedLikedLoader
) : MvpPresenter<SimilarView>() {

    /**
     * Holds the single load subscription so that onDestroy can end it.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        interactor.load()
            .subscribe(
                {
                    // An empty list and an error both lead to showEmptyView.
                    if (it.isEmpty()) {
                        viewState.showEmptyView()
                    } else {
                        viewState.updateMovies(it)
                    }
                },
                { viewState.showEmptyView() }
            )
            .addTo(disposables)
    }
}
