package pro.prisatra.moviex.paging

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository

/**
 *  Класс обеспечивает постраничную загрузку списка фильмов.
 *
 *  Загруженные страницы накапливаются в одном списке, метод [loadNextPage] загружает следующую страницу.
 *  Фильмы из списка дополняются данными из локального кэша.
 */
abstract class MoviePager(val tmdbRepository: TmdbMovieRepository, private val cacheRepository: MovieCacheRepository) {

    /**
     * A replay subject, so each subscriber to observeMovies receives every list emitted so far,
     * ending with the latest accumulated list.
     */
    private var subject = ReplaySubject.create<List<Movie>>()

    private var page = 1

    /**
     *  Возвращает страницу с фильмами по её номеру.
     */
    abstract fun fetchPage(pageNumber: Int): Single<List<Movie>>

    /**
     * Each fetched page is appended to the last emitted list. Pages 1 and 2 of 20 films give a
     * list of 40.
     */
    private fun loadPage(pageNumber: Int) {
        fetchPage(pageNumber).subscribe({ movies ->
            when (subject.value) {
                null -> subject.onNext(movies)
                else -> {
                    // The else branch runs only when a value exists, so the empty-list fallback
                    // never applies there.
                    val old = subject.value ?: emptyList<Movie>()
                    val newList = old + movies
                    subject.onNext(newList)
                }
            }
        }, { error ->
            subject.onError(error)
        })
    }

    /**
     * Starts the list over from page 1: a new subject once an error has ended the old one,
     * otherwise an empty list the next page is appended to.
     */
    fun reset() {
        page = 1
        if (subject.hasThrowable()) subject = ReplaySubject.create() else subject.onNext(emptyList())
        loadPage(page)
    }

    fun loadNextPage() {
        page++
        loadPage(page)
    }

    fun observeMovies(): Flowable<List<Movie>> {
        val cached = cacheRepository.getAllMovies().map(MovieMapper)
        // combineLatest emits nothing until both the page list and the pending cache have emitted
        // once. After that, a change to either source re-emits.
        return Flowable.combineLatest(subject.toFlowable(BackpressureStrategy.BUFFER), cached, MovieMerger)
    }
}
