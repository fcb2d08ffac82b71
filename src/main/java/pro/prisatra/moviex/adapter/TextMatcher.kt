/*
 * Matches Text items to the text delegate. invoke makes the object a ready DSL matcher and calls
 * matches.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.chips.Text

object TextMatcher : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return matches(item, items, position)
    }


    fun matches(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is Text
    }
}
