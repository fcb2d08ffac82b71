/*
 * Gathers a movie's details, cast and videos. similar is a var that defaults to empty, so it can
 * be filled in after construction, and liked and favorite default to false.
 */
package pro.prisatra.moviex.details

import pro.prisatra.moviex.entity.app.cache.Movie

data class Info(
    val id: Long,
    val title: String,
    val poster: String,
    val backdrop: String,
    val description: String,
    val genre: String,
    val rating: Float,
    val status: String,
    val release: String,
    val budget: Int,
    val revenue: Long,
    val duration: String,
    val actors: List<Actor>,
    val videos: List<Video>,
    var similar: List<Movie> = emptyList(),
    val liked: Boolean = false,
    val favorite: Boolean = false
)
