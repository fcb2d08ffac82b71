package pro.prisatra.moviex.util

import pro.prisatra.moviex.details.Video2
import pro.prisatra.moviex.entity.server.MovieInfo

/**
 * Throws if videos or its results are null; only YouTube entries are kept.
 */
fun MovieInfo.toVideos(): List<Video2> = videos?.results!!
  .filter { it.site == "YouTube" }
  .map { Video2(it.name.toString(), it.key.toString(), it.type.toString()) }
