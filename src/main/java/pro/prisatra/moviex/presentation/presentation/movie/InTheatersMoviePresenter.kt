/*
 * Drives the paged in-theaters list. loadMovies shows progress, resets the page loader and then
 * subscribes to its movie stream, and it runs on first attach and again on each later call.
 * Non-empty lists go to the view and errors show an internet error. loadNextPage only forwards to
 * the loader and returns whatever the loader returns.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import moxy.InjectViewState
import moxy.MvpPresenter

import pro.prisatra.moviex.interactor.InTheatersPageLoader
import pro.prisatra.moviex.movies.view.CastView

@InjectViewState
class InTheatersMoviePresenter(
    private val iteractor: InTheatersPageLoader
) : MvpPresenter<CastView>() {

    private var hasMovies: Boolean = false

    /**
     * Gathers every observeMovies subscription, including one more for each repeated loadMovies
     * call, until onDestroy.
     */
    private val disposables = CompositeDisposable()

    fun loadNextPage() = iteractor.loadNextPage()

    fun loadMovies() {
        // Progress is shown before the reset, so a retry from the error state shows progress
        // again.
        viewState.showLoadingProgress()
        iteractor.reset()
        // Subscribed after the reset, which starts the list over, so a retry after an error
        // that ended the last subscription gets the new list.
        iteractor.observeMovies()
            .subscribe(
                {
                    // An empty emission is never sent to the view, which keeps whatever it last
                    // showed.
                    if (it.isNotEmpty()) {
                        viewState.updateMovies(it)
                    } else {
                        hasMovies = false
                    }
                },
                { viewState.showInternetError() }
            )
            .addTo(disposables)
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
