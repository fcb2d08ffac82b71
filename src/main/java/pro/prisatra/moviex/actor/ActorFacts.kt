/*
 * Holds an actor's birthday, deathday and gender, defaulting to empty strings and -1.
 */
package pro.prisatra.moviex.actor

data class ActorFacts(
    val birthday: String = "",
    val deathday: String = "",
    val gender: Int = -1
)
