/*
 * Turns cached movies into genre and date filter lists, and turns server responses into Movie,
 * Movies and search suggestions.
 */
package pro.prisatra.moviex.util

import pro.prisatra.moviex.details.Date
import pro.prisatra.moviex.details.Genre
import pro.prisatra.moviex.details.MovieSuggestion
import pro.prisatra.moviex.details.Movies
import pro.prisatra.moviex.entity.server.MovieInfo
import pro.prisatra.moviex.entity.server.actor.Cast
import pro.prisatra.moviex.entity.server.actor.MovieCredits
import pro.prisatra.moviex.entity.app.cache.Movie

/**
 * Splits each comma-joined genre string and keeps genres in first-seen order without duplicates;
 * "Drama, Crime" then "Crime, Action" yields Drama, Crime, Action.
 */
fun List<Movie>.toGenres(): List<Genre> {
    val genres = mutableListOf<String>()
    forEach {
        if (it.genre.isNotEmpty())
            it.genre.split(", ").forEach {
                if (!genres.contains(it)) genres.add(it)
            }
    }
    return genres.map(::Genre).toList()
}

/**
 * Keeps dates that are non-empty, not "0", and have at least three dash-separated parts;
 * "2019-07-04" becomes Date("2019", "07", "04"), with the parts kept as strings.
 */
fun List<Movie>.toDates(): List<Date> {
    val dates = mutableListOf<Date>()
    this.forEach {
        if (it.date.isNotEmpty() && it.date != "0") {
            val date = it.date.split("-")
            if (date.size >= 3)
                dates.add(Date(date[0], date[1], date[2]))
        }
    }
    return dates.toList()
}

/**
 * Throws if id or genres is null; a missing rating becomes 0.
 */
fun MovieInfo.toMovie() = Movie(
        id!!.toLong(), title.toString(), "https://image.tmdb.org/t/p/w600_and_h900_bestv2" + posterPath,
        overview.toString(), genres!!.map { it.name }.joinToString(", "), 0,
        rating = voteAverage ?: 0F, date = releaseDate.toString()
)

fun MovieInfo.toMovie(genres: String) = Movie(
        id!!.toLong(), title.toString(), "https://image.tmdb.org/t/p/w600_and_h900_bestv2" + posterPath,
        overview.toString(), genres, 0, rating = voteAverage ?: 0F,
        date = releaseDate.toString()
)

fun Cast.toMovie() = Movie(
        id, title, "https://image.tmdb.org/t/p/w600_and_h900_bestv2" + posterPath, "", "", 0,
        rating = voteAverage.toFloat(), date = releaseDate
)

/**
 * Orders cast credits by vote count, highest first, before mapping each one to a Movie.
 */
fun MovieCredits.toMovies() = Movies(cast.sortedByDescending { it.voteCount }.map { it.toMovie() })

fun Movie.toSuggestion() = MovieSuggestion(id, title, poster, genre)
