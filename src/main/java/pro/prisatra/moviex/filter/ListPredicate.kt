/*
 * Predicate over movie lists; a size is never negative, so every list passes, the empty one
 * included.
 */
package pro.prisatra.moviex.filter

import io.reactivex.functions.Predicate
import pro.prisatra.moviex.entity.app.cache.Movie

object ListPredicate: Predicate<List<Movie>> {

    override fun test(movies: List<Movie>) = accepts(movies)

    fun accepts(movies: List<Movie>) = movies.size >= 0
}
