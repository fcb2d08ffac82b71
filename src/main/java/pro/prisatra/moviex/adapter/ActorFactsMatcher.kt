/*
 * Matches a list item to the actor-facts delegate by type alone.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.actor.ActorFacts

object ActorFactsMatcher {
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is ActorFacts
}
