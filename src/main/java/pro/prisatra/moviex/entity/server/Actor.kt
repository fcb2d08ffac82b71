package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Actor {
    @Expose
    @SerializedName(value = "adult")
    var adult: Boolean? = null
    @Expose
    @SerializedName(value = "also_known_as")
    var alsoKnownAs: List<String>? = null
    @Expose
    @SerializedName(value = "biography")
    var biography: String? = null
    @Expose
    @SerializedName(value = "birthday")
    var birthday: String? = null
    @Expose
    @SerializedName(value = "deathday")
    var deathday: Any? = null
    @Expose
    @SerializedName(value = "gender")
    var gender: Int? = null
    @Expose
    @SerializedName(value = "homepage")
    var homepage: Any? = null
    @Expose
    @SerializedName(value = "id")
    var id: Int? = null
    @Expose
    @SerializedName(value = "imdb_id")
    var imdbId: String? = null
    @Expose
    @SerializedName(value = "movie_credits")
    var movieCredits: MovieCredits? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
    @Expose
    @SerializedName(value = "place_of_birth")
    var placeOfBirth: String? = null
    @Expose
    @SerializedName(value = "popularity")
    var popularity: Float? = null
    @Expose
    @SerializedName(value = "profile_path")
    var profilePath: String? = null

}
