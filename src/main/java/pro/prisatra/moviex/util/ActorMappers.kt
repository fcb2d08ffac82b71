/*
 * Maps server movie and actor responses into the app's Actor list and ActorFacts.
 */
package pro.prisatra.moviex.util

import pro.prisatra.moviex.actor.ActorFacts
import pro.prisatra.moviex.details.Actor
import pro.prisatra.moviex.entity.server.MovieInfo
import pro.prisatra.moviex.entity.server.actor.ActorInfo

/**
 * Throws if credits, cast, any cast id or any order is null; each profile path is appended to a
 * fixed image base URL.
 */
fun MovieInfo.toActors() = credits
        ?.cast!!
        .map { Actor(it.id!!.toLong(), it.character.toString(), it.name.toString(), "https://image.tmdb.org/t/p/w138_and_h175_face" + it.profilePath, it.order!!) }


fun ActorInfo.toFacts(): ActorFacts {
    var facts = ActorFacts()
    deathday?.let { if (it is String && it.isNotEmpty()) facts = facts.copy(deathday = it) }
    birthday.let { if (it.isNotEmpty()) facts = facts.copy(birthday = it) }
    facts = facts.copy(gender = gender)
    return facts
}
