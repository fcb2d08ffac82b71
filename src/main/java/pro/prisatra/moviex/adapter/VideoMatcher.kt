/*
 * Claims a list position for the video delegate by the item's type alone, ignoring the list and
 * position; null never matches.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.Video

object VideoMatcher : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return matches(item, items, position)
    }


    fun matches(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is Video
    }
}
