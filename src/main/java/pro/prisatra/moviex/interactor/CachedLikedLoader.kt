package pro.prisatra.moviex.interactor

import io.reactivex.Flowable
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.entity.app.cache.Movie

/**
 * Exposes the liked movies held in the cache repository as a stream of whole lists.
 */
class CachedLikedLoader(cacheRepository: MovieCacheRepository) {

    private val cacheRepository: MovieCacheRepository =
        cacheRepository

    /**
     * Returns the repository stream as is; emissions, errors and completion all come from
     * getLikedMovies.
     */
    fun load(): Flowable<List<Movie>> {
        return cacheRepository.getLikedMovies()
    }
}
