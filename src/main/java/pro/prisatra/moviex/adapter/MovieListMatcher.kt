/*
 * Decides by type which items the horizontal movie-list row handles.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.Movies

object MovieListMatcher {
    /**
     * Claims only Movies items.
     */
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is Movies
}
