/*
 * Wraps a single genre title string.
 */
package pro.prisatra.moviex.details

data class Genre(val title: String)
