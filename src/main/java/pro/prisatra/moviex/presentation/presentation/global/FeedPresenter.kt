package pro.prisatra.moviex.presentation.presentation.global

import android.content.res.Resources
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.filter.MovieFilter
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.main.GenreView

@InjectViewState
class FeedPresenter(
    private val interactor: MovieFilter,
    resources: Resources
) : MvpPresenter<GenreView>() {
    private val compositeDisposable = CompositeDisposable()
    private var items = listOf<Movie>()

    /**
     * Shows the cached list; before the first non-loading emission it is empty.
     */
    fun showFeed() {
        viewState.showRefresh()
        viewState.showGenres(items)
        viewState.showRetry()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        // The interactor is released with the presenter, so it must not be shared with a
        // longer-lived owner.
        interactor.dispose()
    }

    /**
     * Each emission pairs the movie list with a loading flag; while loading, results are shown but
     * not stored in items.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        interactor.moviesSubject
            .subscribe({ (newItems, isLoading) ->
                when {
                    isLoading -> {
                        when {
                            newItems.isNotEmpty() -> {
                                viewState.showGenres(newItems)
                                viewState.showRetry()
                            }
                            else -> {
                                viewState.showEmptyState()
                            }
                        }
                    }
                    newItems.isEmpty() -> {
                        viewState.showEmptyState()
                    }
                    // The first non-empty list is stored and shown in full.
                    items.isEmpty() -> {
                        items = newItems
                        viewState.showGenres(items)
                    }
                    else -> {
                        if (items != newItems) {
                            items = newItems
                            viewState.hideEmptyState()
                        }
                    }
                }
            }, {
                viewState.showEmptyState()
            })
            .addTo(compositeDisposable)
    }
}
