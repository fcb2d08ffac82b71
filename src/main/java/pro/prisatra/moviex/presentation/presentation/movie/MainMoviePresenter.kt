/*
 * Loads four movie categories when the view first attaches and hands them to the view as one list.
 * The four interactor requests are zipped, so the view gets either one update with every category
 * or, if any request fails, an internet error. The subscription stays in disposables until
 * onDestroy cancels it.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.details.MovieCategory
import pro.prisatra.moviex.interactor.MovieCategoriesInteractor
import pro.prisatra.moviex.movies.view.SeasonsView

@InjectViewState
class MainMoviePresenter(private val interactor: MovieCategoriesInteractor) : MvpPresenter<SeasonsView>() {
    /**
     * Holds the zipped subscription so onDestroy can cancel it while the requests are still
     * running.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()

        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        viewState.showLoadingProgress()

        // Single.zip waits for all four Singles. The first error from any of them goes to onError
        // and cancels the others, so a partial list is never shown.
        val single = Single.zip(
                interactor.getPopularCategory(),
                interactor.getTopRatedCategory(),
                interactor.getInTheatersCategory(),
                interactor.getUpcomingCategory(),
                ZipCombiner)

        disposables += single
                .subscribeBy(
                        onError = { viewState.showInternetError() },
                        onSuccess = { viewState.updateCategories(it) })
    }

    /**
     * Keeps the order popular, top rated, in theaters, upcoming, so the list handed to updateCategories
     * always has exactly four entries in that order.
     */
    private object ZipCombiner : Function4<MovieCategory,
            MovieCategory,
            MovieCategory,
            MovieCategory,
            List<MovieCategory>> {
        override fun apply(
                t1: MovieCategory,
                t2: MovieCategory,
                t3: MovieCategory,
                t4: MovieCategory
        ) = listOf(t1, t2, t3, t4)
    }
}
