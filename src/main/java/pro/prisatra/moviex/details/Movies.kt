/*
 * Holds a list of cached Movie entities as a single value object.
 */
package pro.prisatra.moviex.details

import pro.prisatra.moviex.entity.app.cache.Movie

data class Movies(val movies: List<Movie>)
