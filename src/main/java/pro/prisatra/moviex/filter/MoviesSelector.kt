/*
 * Drops the query from a search result pair, leaving only its movie list for the merge with cached
 * movies.
 */
package pro.prisatra.moviex.filter

import io.reactivex.functions.Function
import pro.prisatra.moviex.entity.app.cache.Movie

object MoviesSelector: Function<Pair<String, List<Movie>>, List<Movie>> {

    override fun apply(pair: Pair<String, List<Movie>>) = selectMovies(pair)

    fun selectMovies(pair: Pair<String, List<Movie>>) = pair.second
}
