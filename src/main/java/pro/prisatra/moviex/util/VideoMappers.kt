/*
 * Builds Video items from a movie's YouTube entries only, keeping their name, key and type as
 * strings.
 */
package pro.prisatra.moviex.util

import pro.prisatra.moviex.details.Video
import pro.prisatra.moviex.entity.server.MovieInfo

fun MovieInfo.toVideos(): List<Video> = videos?.results!!
  .filter { it.site == "YouTube" }
  .map { Video(it.name.toString(), it.key.toString(), it.type.toString()) }
