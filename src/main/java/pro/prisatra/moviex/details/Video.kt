/*
 * Describes one video: its title, YouTube id and type, all as strings.
 */
package pro.prisatra.moviex.details

data class Video(val title: String, val youtubeId: String, val type: String)
