/*
 * Holds one crew credit of a person as Gson fills it from JSON. Each property maps one snake_case
 * key and starts as null, so any key missing from the response stays null. MovieCredits in the
 * actor package keeps a list of these next to its cast entries.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActorCrew {
    @Expose
    @SerializedName(value = "adult")
    var adult: Boolean? = null
    /**
     * Typed Any, so Gson stores whatever JSON value arrives here, such as a string or null,
     * without a fixed type; posterPath below works the same way.
     */
    @Expose
    @SerializedName(value = "backdrop_path")
    var backdropPath: Any? = null
    @Expose
    @SerializedName(value = "credit_id")
    var creditId: String? = null
    @Expose
    @SerializedName(value = "department")
    var department: String? = null
    @Expose
    @SerializedName(value = "genre_ids")
    var genreIds: List<Int>? = null
    @Expose
    @SerializedName(value = "id")
    var id: Int? = null
    @Expose
    @SerializedName(value = "job")
    var job: String? = null
    @Expose
    @SerializedName(value = "original_language")
    var originalLanguage: String? = null
    @Expose
    @SerializedName(value = "original_title")
    var originalTitle: String? = null
    @Expose
    @SerializedName(value = "overview")
    var overview: String? = null
    @Expose
    @SerializedName(value = "popularity")
    var popularity: Float? = null
    @Expose
    @SerializedName(value = "poster_path")
    var posterPath: Any? = null
    @Expose
    @SerializedName(value = "release_date")
    var releaseDate: String? = null
    @Expose
    @SerializedName(value = "title")
    var title: String? = null
    @Expose
    @SerializedName(value = "video")
    var video: Boolean? = null
    /**
     * The wrapper types stay null rather than 0 when the key is missing, which keeps an unreported
     * value apart from a real zero.
     */
    @Expose
    @SerializedName(value = "vote_average")
    var voteAverage: Float? = null
    @Expose
    @SerializedName(value = "vote_count")
    var voteCount: Int? = null

}
