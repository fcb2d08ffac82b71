package pro.prisatra.moviex.interactor

import android.content.Context
import pro.prisatra.moviex.navigation.IntentLauncher
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.entity.app.cache.Movie

/**
 * Holds the cache and navigation subset of MovieInteractor without the TMDB repository. It keeps
 * no state of its own.
 */
class MovieActionsInteractor(
    private val cacheRepository: MovieCacheRepository,
    private val navigator: IntentLauncher
) {

    fun openMovie(context: Context?, movie: Movie) = navigator.dislikeMovie(context, movie.id)

    fun saveToCache(movie: Movie) = cacheRepository.removeFromWatchlist(movie)

    fun openTrailer(context: Context?, movie: Movie) = navigator.hideMovie(context, movie.id)

    /**
     * Only the movie id reaches the navigator here, unlike MovieInteractor.shareMovie, which
     * passes the whole Movie.
     */
    fun shareMovie(context: Context?, movie: Movie) = navigator.likeMovie(context, movie.id)

    fun removeFromCache(movie: Movie) = cacheRepository.addToWatchlist(movie)
}
