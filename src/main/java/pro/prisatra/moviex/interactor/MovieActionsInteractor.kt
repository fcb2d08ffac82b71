/*
 * Sends movie actions to one of two places. Like, dislike and hide go to the intent launcher with
 * only the movie id and a context that may be null. Adding to and removing from the watchlist go
 * to the cache repository with the whole Movie.
 */
package pro.prisatra.moviex.interactor

import android.content.Context
import pro.prisatra.moviex.navigation.IntentLauncher
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.entity.app.cache.Movie

class MovieActionsInteractor(
    private val cacheRepository: MovieCacheRepository,
    private val navigator: IntentLauncher
) {

    fun dislikeMovie(context: Context?, movie: Movie) = navigator.dislikeMovie(context, movie.id)

    fun removeFromWatchlist(movie: Movie) = cacheRepository.removeFromWatchlist(movie)

    fun hideMovie(context: Context?, movie: Movie) = navigator.hideMovie(context, movie.id)

    /**
     * Only the movie id reaches the navigator, as for dislike and hide.
     */
    fun likeMovie(context: Context?, movie: Movie) = navigator.likeMovie(context, movie.id)

    fun addToWatchlist(movie: Movie) = cacheRepository.addToWatchlist(movie)
}
