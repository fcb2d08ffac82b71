/*
 * Presents the feed's filter panel by passing clear and apply requests straight to the MovieFilter
 * and turning its chip data into a list the view can render. When the first view attaches, it
 * subscribes to chipsSubject. Each emitted pair becomes a year section followed by a genre
 * section, sent through updateFilter. An error is only printed, and the subscription stays in
 * disposables until onDestroy ends it.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import android.content.res.Resources

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import moxy.InjectViewState
import moxy.MvpPresenter

import pro.prisatra.moviex.R
import pro.prisatra.moviex.chips.GenreChips
import pro.prisatra.moviex.chips.Title
import pro.prisatra.moviex.chips.YearChips
import pro.prisatra.moviex.filter.MovieFilter
import pro.prisatra.moviex.movies.view.PlaylistView

@InjectViewState
class FeedFilterMoviePresenter(
    private val interactor: MovieFilter,
    private val resources: Resources
) : MvpPresenter<PlaylistView>() {

    /**
     * Holds the chipsSubject subscription so that onDestroy can end it.
     */
    private val disposables = CompositeDisposable()

    fun clearFilters() = interactor.clearFilters()

    fun applyFilters(years: List<String>, genres: List<String>) =
        interactor.applyFilters(years, genres)

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        interactor.chipsSubject
            .subscribe(
                {
                    // The years come first even though they are the pair's second element. For
                    // example, a pair (["Drama"], ["2019"]) yields Title(year),
                    // YearChips(["2019"]), Title(genres), GenreChips(["Drama"]).
                    viewState.updateFilter(
                        listOf(
                            Title(resources.getString(R.string.title_year)), YearChips(it.second),
                            Title(resources.getString(R.string.title_genres)), GenreChips(it.first)
                        )
                    )
                },
                StackTracePrinter
            )
            .addTo(disposables)
    }

    /**
     * Passed as the error handler. An Rx error ends the subscription, so after one error no more
     * chip updates reach the view.
     */
    private object StackTracePrinter : Consumer<Throwable> {

        override fun accept(error: Throwable) = error.printStackTrace()
    }
}
