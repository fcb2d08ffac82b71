package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.interactor.UpcomingPageLoader
import pro.prisatra.moviex.movies.view.UpcomingMovieView

@InjectViewState
class UpcomingMoviePresenter(private val iteractor: UpcomingPageLoader) : MvpPresenter<UpcomingMovieView>() {
    private val disposables = CompositeDisposable()
    private var hasMore = false

    fun loadNextPage() {
        iteractor.loadNextPage()
    }

    fun loadMovies() {
        viewState.showLoadingProgress()
        iteractor.reset()
        // Subscribed after the reset, which starts the list over, so a retry after an error
        // that ended the last subscription gets the new list.
        // An empty emission only sets hasMore to false and leaves the shown watchlist unchanged.
        disposables += iteractor
                .observeMovies()
                .subscribe(
                        { if (it.isEmpty()) hasMore = false else viewState.updateMovies(it) },
                        { viewState.showInternetError() })
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMovies()
    }
}
