/*
 * Builds the detail-screen Info from a server MovieInfo. Genres are joined with commas, a missing
 * rating, budget or revenue becomes zero, and the actor and video mappers are reused.
 */
package pro.prisatra.moviex.util

import android.content.res.Resources
import pro.prisatra.moviex.details.Info
import pro.prisatra.moviex.entity.server.MovieInfo

fun MovieInfo.toInfo(resources: Resources) = Info(id!!.toLong(), title.toString(), "https://image.tmdb.org/t/p/w600_and_h900_bestv2" + posterPath, "https://image.tmdb.org/t/p/w780" + backdropPath,
        overview.toString(), genres?.map { it.name }!!.joinToString(", "), voteAverage ?: 0F, status.toString(),
        releaseDate.toString(), budget ?: 0, revenue ?: 0L, formatDuration(runtime!!, resources), toActors(), toVideos())
