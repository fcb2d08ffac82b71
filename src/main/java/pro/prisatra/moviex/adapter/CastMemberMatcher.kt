/*
 * Claims an item only when it is an Actor, ignoring list and position.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.Actor

object CastMemberMatcher {
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is Actor
}
