/*
 * Holds one person's details read by Gson, including their movie credits under movie_credits.
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * As a result, keys missing from the JSON keep these defaults; for example, gender stays 0 and
 * movieCredits is a fresh MovieCredits with an empty cast list.
 */
package pro.prisatra.moviex.entity.server.actor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy() cover every listed property, including movieCredits. That
 * property compares by reference, since MovieCredits defines no equals.
 */
data class ActorInfo(

    @Expose
    @SerializedName(value = "adult")
    val adult: Boolean? = null,
    @Expose
    @SerializedName(value = "also_known_as")
    val alsoKnownAs: List<String>? = null,
    @Expose
    @SerializedName(value = "biography")
    val biography: String = "",
    @Expose
    @SerializedName(value = "birthday")
    val birthday: String = "",
    @Expose
    @SerializedName(value = "deathday")
    val deathday: Any? = null,
    @Expose
    @SerializedName(value = "gender")
    val gender: Int = 0,
    @Expose
    @SerializedName(value = "homepage")
    val homepage: Any? = null,
    @Expose
    @SerializedName(value = "id")
    val id: Int? = null,
    @Expose
    @SerializedName(value = "imdb_id")
    val imdbId: String? = null,
    @Expose
    @SerializedName(value = "movie_credits")
    val movieCredits: MovieCredits = MovieCredits(),
    @Expose
    @SerializedName(value = "name")
    val name: String = "",
    @Expose
    @SerializedName(value = "place_of_birth")
    val placeOfBirth: String = "",
    @Expose
    @SerializedName(value = "popularity")
    val popularity: Float? = null,
    @Expose
    @SerializedName(value = "profile_path")
    val profilePath: String = ""
)
