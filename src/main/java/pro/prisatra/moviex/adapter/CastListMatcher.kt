/*
 * Routes only Actors items to the cast sublist delegate.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.Actors

object CastListMatcher {
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is Actors
}
