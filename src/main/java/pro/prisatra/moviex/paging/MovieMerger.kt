/*
 * Combines the pager's accumulated movies with cached movies by id, keeping list order and length
 * and leaving movies without a cache entry untouched.
 */
package pro.prisatra.moviex.paging

import io.reactivex.functions.BiFunction
import pro.prisatra.moviex.entity.app.cache.Movie

object MovieMerger: BiFunction<List<Movie>, Map<Long, Movie>, List<Movie>> {

    override fun apply(movies: List<Movie>, cache: Map<Long, Movie>) = merge(movies, cache)

    // Фильм, найденный в кэше, заменяется копией кэшированного
    fun merge(movies: List<Movie>, cache: Map<Long, Movie>)
    = movies.map { movie ->
        if (cache.containsKey(movie.id)) {
            cache[movie.id]?.let {
                it.run {
                    // Here priority and liked resolve to the cached movie's own fields, so the
                    // copy equals the cached movie in every field.
                    copy(priority = priority, liked = liked)
                }
            } ?: movie
        } else {
            movie
        }
    }
}
