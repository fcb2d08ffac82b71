/*
 * Serves single-movie screens. It reads a movie from the cache or from TMDB, sends like, dislike,
 * hide and share to the intent launcher, and passes watchlist and unhide changes to the cache
 * repository. Movie details are stored per id in an in-memory map that lasts as long as this
 * instance.
 */
package pro.prisatra.moviex.interactor

import android.content.Context
import android.util.LongSparseArray
import io.reactivex.Single
import io.reactivex.functions.Consumer
import pro.prisatra.moviex.navigation.IntentLauncher
import pro.prisatra.moviex.scheduler.SchedulerProvider
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.details.Info

class MovieInteractor(
    private val tmdbRepository: TmdbMovieRepository,
    private val cacheRepository: MovieCacheRepository,
    private val navigator: IntentLauncher,
    private val schedulers: SchedulerProvider
) {

    /**
     * Keyed by movie id; it is filled only by successful detail fetches, and nothing here ever
     * clears it.
     */
    private val detailsCache = LongSparseArray<Info>()

    fun dislikeMovie(context: Context?, movie: Movie) = navigator.dislikeMovie(context, movie.id)

    fun removeFromWatchlist(movie: Movie) = cacheRepository.removeFromWatchlist(movie)

    fun getCachedMovie(movieId: Long): Single<Movie> = cacheRepository.getMovieById(movieId)

    fun fetchMovie(movieId: Long): Single<Movie> = tmdbRepository.getMovie(movieId)

    fun getMovieDetails(movieId: Long): Single<Info> {
        // Details already loaded once are served from memory.
        val cachedInfo = detailsCache[movieId]
        return if (cachedInfo == null) {
            // A successful fetch stores the Info, so the next call with that id takes the
            // in-memory branch. A failed fetch stores nothing, so the next call requests the
            // details again.
            tmdbRepository.getMovieDetails(movieId).doOnSuccess(object : Consumer<Info> {
                override fun accept(info: Info) {
                    detailsCache.append(movieId, info)
                }
            })
        } else {
            // Even a cached value gets the io and main-thread schedulers, so its subscriber is
            // called on schedulers.mainThread().
            Single.just(cachedInfo)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        }
    }

    fun hideMovie(context: Context?, movie: Movie) = navigator.hideMovie(context, movie.id)

    fun likeMovie(context: Context?, movie: Movie) = navigator.likeMovie(context, movie.id)

    fun shareMovie(context: Context?, movie: Movie) = navigator.shareMovie(context, movie)

    fun unhideMovie(movie: Movie) = cacheRepository.unhideMovie(movie)

    fun addToWatchlist(movie: Movie) = cacheRepository.addToWatchlist(movie)
}
