/*
 * Shows the filtered movie stream from MovieFilter in a GenreView and keeps the last settled list
 * in items. Each emission pairs a movie list with a loading flag. While loading is true, results
 * go straight to the view. Once loading is false, the first non-empty list is shown at once, but
 * later lists that differ are only stored and announced with a FAB until showFeed pushes them.
 */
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
    /**
     * This is the last settled list. It stays empty until the first emission that is both not
     * loading and non-empty.
     */
    private var items = listOf<Movie>()

    fun showFeed() {
        viewState.hideFab()
        viewState.updateMovies(items)
        viewState.scrollToStart()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        interactor.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        interactor.moviesSubject
            .subscribe({ (newItems, isLoading) ->
                when {
                    isLoading -> {
                        when {
                            newItems.isNotEmpty() -> {
                                viewState.updateMovies(newItems)
                                viewState.scrollToStart()
                            }
                            else -> {
                                viewState.showEmptyView()
                            }
                        }
                    }
                    newItems.isEmpty() -> {
                        viewState.showEmptyView()
                    }
                    items.isEmpty() -> {
                        items = newItems
                        viewState.updateMovies(items)
                    }
                    else -> {
                        if (items != newItems) {
                            items = newItems
                            viewState.showFab()
                        }
                    }
                }
            }, {
                viewState.showEmptyView()
            })
            .addTo(compositeDisposable)
    }
}
