/*
 * Groups Video entries into one value object so they can be passed as a unit.
 */
package pro.prisatra.moviex.details

data class Videos(val videos: List<Video>)
