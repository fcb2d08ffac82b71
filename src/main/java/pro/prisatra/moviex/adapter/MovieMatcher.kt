/*
 * Claims an item only when it is a Movie, ignoring list and position.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.entity.app.cache.Movie

object MovieMatcher {
    fun matches(item: Any?, items: List<Any?>, position: Int): Boolean = item is Movie
}
