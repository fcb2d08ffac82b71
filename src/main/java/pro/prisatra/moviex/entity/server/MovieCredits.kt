package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MovieCredits {
    @Expose
    @SerializedName(value = "cast")
    var cast: List<ActorCast>? = null
    @Expose
    @SerializedName(value = "crew")
    var crew: List<ActorCrew>? = null

}
