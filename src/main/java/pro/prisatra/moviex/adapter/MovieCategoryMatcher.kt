/*
 * Routes only MovieCategory items to the section delegate.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.MovieCategory

object MovieCategoryMatcher {
    fun matches(item: Any?, items: List<Any>, position: Int): Boolean = item is MovieCategory
}
