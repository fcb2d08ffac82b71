/*
 * Turns typed queries into movie searches and shows the results in the view. Queries pass through
 * searchSubject and are debounced and filtered, and each query that gets through starts
 * interactor.newSearch. Results arrive separately through interactor.observeResults.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.filter.MovieSearch
import pro.prisatra.moviex.movies.view.CommentsView
import java.util.concurrent.TimeUnit

@InjectViewState
class MovieSearchPresenter(private val interactor: MovieSearch) : MvpPresenter<CommentsView>() {
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject passes values only to current subscribers, so queries sent before
     * onFirstViewAttach subscribes are lost.
     */
    private val searchSubject = PublishSubject.create<String>()

    fun loadNextPage() {
        // The page request's Disposable is kept so onDestroy cancels it too.
        disposables += interactor.loadNextPage()
    }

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
        // Typing a, ab, abc within 300 ms yields only abc. Queries shorter than three characters
        // are dropped, and a query equal to the previous one is skipped.
        disposables += searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() && it.length > 2 }
                .distinctUntilChanged()
                .switchMap { Observable.just(it) }
                .subscribe(
                        { disposables += interactor.newSearch(it) },
                        { viewState.showInternetError() })

        // An empty result list clears the shown comments rather than showing an empty list. A failed
        // search shows the error stub, and the results are observed again for the next search.
        disposables += interactor.observeResults().doOnError { viewState.showInternetError() }.retry().subscribe(
                { if (it.isEmpty()) viewState.showEmptyView() else viewState.updateMovies(it) })

        viewState.bindResults()
    }
}
