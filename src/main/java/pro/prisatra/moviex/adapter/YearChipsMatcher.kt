/*
 * Routes only YearChips items to the year-chip group delegate.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.chips.YearChips

object YearChipsMatcher {
    fun matches(id: Any?, models: List<Any?>, position: Int) = id is YearChips
}
