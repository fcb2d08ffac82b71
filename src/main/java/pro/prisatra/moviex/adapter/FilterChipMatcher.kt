/*
 * Routes only Chip items to the single chip delegate.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.chips.Chip

object FilterChipMatcher {
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is Chip
}
