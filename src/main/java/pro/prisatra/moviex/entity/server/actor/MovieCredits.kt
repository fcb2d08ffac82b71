/*
 * Holds a person's movie credits. cast defaults to an empty list, so it can be iterated without a
 * null check when the key is absent, while crew, which reuses ActorCrew, stays null.
 */
package pro.prisatra.moviex.entity.server.actor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import pro.prisatra.moviex.entity.server.ActorCrew

class MovieCredits {
    @Expose
    @SerializedName(value = "cast")
    var cast: List<Cast> = emptyList()
    @Expose
    @SerializedName(value = "crew")
    var crew: List<ActorCrew>? = null

}
