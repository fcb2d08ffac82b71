package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.interactor.TopRatedPageLoader
import pro.prisatra.moviex.movies.view.PlayerView

@InjectViewState
class TopRatedMoviePresenter(private val iteractor: TopRatedPageLoader) : MvpPresenter<PlayerView>() {
    private val disposables = CompositeDisposable()
    private var hasMore = false

    fun loadNextPage() {
        iteractor.loadNextPage()
    }

    fun loadMovies() {
        viewState.showLoading()
        iteractor.reset()
        // Subscribed after the reset, which starts the list over, so a retry after an error
        // that ended the last subscription gets the new list.
        disposables += iteractor
                .observeMovies()
                .subscribe(
                        { if (it.isEmpty()) hasMore = false else viewState.updateMovies(it) },
                        { viewState.showNetworkError() })
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The loading state shows before loading; an error later calls showNetworkError.
        viewState.showLoading()
        loadMovies()
    }
}
