/*
 * Merges a page of movies with cached movies by id, keeping the page's order and length and
 * leaving uncached movies as they are.
 */
package pro.prisatra.moviex.filter

import io.reactivex.functions.BiFunction
import pro.prisatra.moviex.entity.app.cache.Movie

object MovieCacheMerger: BiFunction<List<Movie>, Map<Long, Movie>, List<Movie>> {

    override fun apply(movies: List<Movie>, cache: Map<Long, Movie>) = merge(movies, cache)

    // Фильм, найденный в кэше, заменяется копией кэшированного
    fun merge(movies: List<Movie>, cache: Map<Long, Movie>)
            = movies.map { movie ->
        if (cache.containsKey(movie.id)) {
            // Inside run, priority and liked refer to the cached movie's own fields, so the result
            // matches the cached movie in every field.
            cache[movie.id]?.run {
                copy(priority = priority, liked = liked)
            } ?: movie
        } else {
            movie
        }
    }
}
