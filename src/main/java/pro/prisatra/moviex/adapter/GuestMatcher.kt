package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.MovieList

object GuestMatcher {
    /**
     * Claims only MovieList items.
     */
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is MovieList
}
