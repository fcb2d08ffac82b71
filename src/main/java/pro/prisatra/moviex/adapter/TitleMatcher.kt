/*
 * Matches Title items to the title delegate. invoke lets the object serve as the DSL matcher and
 * defers to matches.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.chips.Title

object TitleMatcher : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return matches(item, items, position)
    }


    fun matches(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is Title
    }
}
