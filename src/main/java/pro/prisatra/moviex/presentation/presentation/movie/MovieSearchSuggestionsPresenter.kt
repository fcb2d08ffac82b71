/*
 * Runs a debounced query pipeline and turns each result list into suggestions for the view.
 * Queries pushed through search go via searchSubject into interactor.newSearch.
 * interactor.observeResults then delivers lists, which are stored and mapped with toSuggestion
 * before they reach the view. All subscriptions are held in disposables and cancelled in
 * onDestroy.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.filter.MovieSearch
import pro.prisatra.moviex.movies.view.SuggestionsView
import pro.prisatra.moviex.util.toSuggestion
import java.util.concurrent.TimeUnit

@InjectViewState
class MovieSearchSuggestionsPresenter(private val interactor: MovieSearch) : MvpPresenter<SuggestionsView>() {
    private val disposables = CompositeDisposable()
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Latest result list from the interactor. It stays empty until the first emission arrives.
     */
    private var suggestions: List<Movie> = emptyList()
    /**
     * True only while the latest received list is non-empty.
     */
    private var hasResults = false

    fun search(query: String) {
        searchSubject.onNext(query)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Quick keystrokes ending in a query of three or more characters produce a single
        // newSearch call, 300 ms after the last keystroke. Each search's Disposable joins
        // disposables, so onDestroy cancels any search still running.
        disposables += searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() && it.length > 2 }
                .distinctUntilChanged()
                .switchMap { Observable.just(it) }
                .subscribeBy(onNext = { disposables += interactor.newSearch(it) })

        // The last results are kept in suggestions and hasResults before the mapped list goes to
        // the view. A failed search leaves them as they are, and the results are observed again.
        disposables += interactor.observeResults().retry().subscribeBy(
                onNext = {
                    suggestions = it
                    hasResults = it.isNotEmpty()
                    viewState.showSuggestions(it.map { it.toSuggestion() })
                })
    }
}
