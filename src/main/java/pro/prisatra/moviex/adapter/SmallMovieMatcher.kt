/*
 * Routes only Movie items to the small-card delegate.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.entity.app.cache.Movie

object SmallMovieMatcher {
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is Movie
}
