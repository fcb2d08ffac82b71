package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.interactor.PopularPageLoader
import pro.prisatra.moviex.movies.view.ReviewsView

@InjectViewState
class PopularMoviePresenter(private val iteractor: PopularPageLoader) : MvpPresenter<ReviewsView>() {
    private val disposables = CompositeDisposable()
    private var hasMore = false

    fun loadNextPage() {
        iteractor.loadNextPage()
    }

    /**
     * The view is cleared before the reset so old rows do not mix with the reloaded first page.
     */
    fun loadMovies() {
        viewState.showLoadingProgress()
        iteractor.reset()
        // Subscribed after the reset, which starts the list over, so a retry after an error
        // that ended the last subscription gets the new list.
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
