/*
 * Matches Facts items to the movie-facts delegate. invoke lets the object act as the DSL matcher
 * and calls matches.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.Facts

object MovieFactsMatcher : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return matches(item, items, position)
    }


    fun matches(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is Facts
    }
}
