/*
 * Wraps a list of Actor records in a single value.
 */
package pro.prisatra.moviex.details

data class Actors(val actors: List<Actor>)
