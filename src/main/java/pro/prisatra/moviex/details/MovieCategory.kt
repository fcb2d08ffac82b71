/*
 * Pairs a titled list of cached Movie entries with a Fragment instance held as action.
 */
package pro.prisatra.moviex.details

import androidx.fragment.app.Fragment
import pro.prisatra.moviex.entity.app.cache.Movie

data class MovieCategory(
    val title: String,
    val content: List<Movie>,
    val action: Fragment
)
