/*
 * Runs paged movie searches through the remote repository and collects the results for the current
 * query in a replay subject, which observeResults merges with the locally cached movies. newSearch
 * sets the query and goes back to page 1; loadNextPage advances the page for that same query. Each
 * call returns the disposable of its own request.
 */
package pro.prisatra.moviex.filter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository

class MovieSearch(private val tmdbRepository: TmdbMovieRepository, private val cacheRepository: MovieCacheRepository) {

    private var page = 1
    private var resultsSubject = ReplaySubject.create<Pair<String, List<Movie>>>()
    private var query = ""
    private var hasResults = false

    private fun search(query: String, page: Int): Disposable {
        return tmdbRepository.searchMovies(query, page).toFlowable().filter(ListPredicate).subscribe({ movies ->
            hasResults = movies.isNotEmpty()
            // The latest emitted pair holds the query and all movies gathered for it so far.
            val history = resultsSubject.value
            if (history == null) {
                resultsSubject.onNext(query to movies)
            }
            else {
                val oldQuery = history.first
                // Queries that differ only in surrounding spaces count as one search, so the page
                // extends the old list; otherwise it replaces it. Example: 20 movies for "star"
                // plus a page of 20 sharing 2 ids gives 38.
                if (oldQuery.trim() == query.trim()) {
                    val newMovies = (history.second + movies).distinctBy { it.id }
                    resultsSubject.onNext(history.first to newMovies)
                }
                else {
                    resultsSubject.onNext(query to movies)
                }
            }
        }, {
            // An error ends the replay subject for its observers. A new one takes its place first,
            // so later searches reach the observers that subscribe again.
            val failed = resultsSubject
            resultsSubject = ReplaySubject.create()
            failed.onError(it)
        })
    }

    fun loadNextPage(): Disposable {
        // Increments before fetching, so the first call after newSearch requests page 2.
        page++
        return search(query, page)
    }

    fun newSearch(query: String): Disposable {
        // Resetting the page here keeps a new query from continuing the old query's paging.
        page = 1
        this.query = query
        return search(query, page)
    }

    fun observeResults(): Flowable<List<Movie>> {
        val cache = cacheRepository.getAllMovies().map(MovieIdMapper)
        // defer reads resultsSubject at subscription time, so resubscribing after an error picks
        // up the replacement subject; combineLatest also waits for the first cache map.
        val results = Flowable.defer { resultsSubject.toFlowable(BackpressureStrategy.BUFFER) }.map(MoviesSelector)
        return Flowable.combineLatest(results, cache, MovieCacheMerger)
    }
}
