/*
 * Carries a movie's title, its genres as one string and a float rating.
 */
package pro.prisatra.moviex.details

data class MovieHeader(
    val title: String,
    val genres: String,
    val rating: Float
)
