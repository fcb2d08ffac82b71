package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import moxy.InjectViewState
import moxy.MvpPresenter

import pro.prisatra.moviex.interactor.CachedHiddenLoader
import pro.prisatra.moviex.movies.view.TrailersView

@InjectViewState
class HiddenMoviePresenter(
    private val interactor: CachedHiddenLoader
) : MvpPresenter<TrailersView>() {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends every subscription in the container, and it runs at most once here.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        interactor.load()
            .subscribe(
                {
                    // An empty list and an error both end in showEmptyView, so the view cannot
                    // tell them apart.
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
