/*
 * Indexes a movie list by id for the pager's cache merge; with duplicate ids the later movie
 * replaces the earlier.
 */
package pro.prisatra.moviex.paging

import io.reactivex.functions.Function
import pro.prisatra.moviex.entity.app.cache.Movie

object MovieMapper: Function<List<Movie>, Map<Long, Movie>> {

    override fun apply(movies: List<Movie>) = toMap(movies)

    fun toMap(movies: List<Movie>) = movies.associate { it.id to it }
}
