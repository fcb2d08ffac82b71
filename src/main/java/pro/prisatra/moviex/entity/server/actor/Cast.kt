/*
 * Holds one movie in a person's acting credits as Gson reads it. Unlike the server-package Cast,
 * it carries movie fields such as title, poster and votes. Several of them default to non-null
 * values: id is 0, voteAverage 0F and voteCount 0, while title, posterPath and releaseDate start
 * as empty strings rather than null.
 */
package pro.prisatra.moviex.entity.server.actor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Cast {
    @Expose
    @SerializedName(value = "adult")
    var adult: Boolean? = null
    @Expose
    @SerializedName(value = "backdrop_path")
    var backdropPath: String? = null
    @Expose
    @SerializedName(value = "character")
    var character: String? = null
    @Expose
    @SerializedName(value = "credit_id")
    var creditId: String? = null
    @Expose
    @SerializedName(value = "genre_ids")
    var genreIds: List<Int>? = null
    /**
     * Long rather than Int, and 0 until Gson sets it from the id key, so a missing id reads as 0.
     */
    @Expose
    @SerializedName(value = "id")
    var id: Long = 0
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
    var posterPath: String = ""
    @Expose
    @SerializedName(value = "release_date")
    var releaseDate: String = ""
    @Expose
    @SerializedName(value = "title")
    var title: String = ""
    @Expose
    @SerializedName(value = "video")
    var video: Boolean? = null
    /**
     * Non-null with a 0F default, so callers can read it without a null check when the key is
     * absent.
     */
    @Expose
    @SerializedName(value = "vote_average")
    var voteAverage: Float = 0F
    @Expose
    @SerializedName(value = "vote_count")
    var voteCount: Int = 0

}
