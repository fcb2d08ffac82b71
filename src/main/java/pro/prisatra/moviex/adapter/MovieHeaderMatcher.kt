/*
 * Matches MovieHeader items by type. invoke makes the object usable as the DSL matcher and defers
 * to matches.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.MovieHeader

object MovieHeaderMatcher : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return matches(item, items, position)
    }


    fun matches(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is MovieHeader
    }
}
