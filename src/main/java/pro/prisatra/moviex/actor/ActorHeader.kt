/*
 * Pairs an actor's name with a place of birth, both required strings.
 */
package pro.prisatra.moviex.actor

data class ActorHeader(
    val name: String,
    val placeOfBirth: String
)
