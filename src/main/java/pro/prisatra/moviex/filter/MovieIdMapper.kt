/*
 * Turns a movie list into a map keyed by id; when ids repeat, the last movie with that id wins.
 */
package pro.prisatra.moviex.filter

import io.reactivex.functions.Function
import pro.prisatra.moviex.entity.app.cache.Movie

object MovieIdMapper: Function<List<Movie>, Map<Long, Movie>> {

    override fun apply(movies: List<Movie>) = toMap(movies)

    fun toMap(movies: List<Movie>) = movies.associate { it.id to it }
}
