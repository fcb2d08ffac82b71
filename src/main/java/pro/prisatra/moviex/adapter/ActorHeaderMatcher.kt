/*
 * Matches items to the actor-header delegate by type. invoke lets the object serve directly as the
 * DSL's matcher and defers to matches.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.actor.ActorHeader

object ActorHeaderMatcher : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return matches(item, items, position)
    }


    fun matches(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is ActorHeader
    }
}
