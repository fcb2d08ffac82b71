/*
 * Holds one movie as Gson reads it, both as a list item and as a full record with nested objects.
 * Nested keys such as credits, videos, genres and production data map to their own classes. Like
 * every scalar here, they stay null when the response leaves them out. The paged wrapper
 * MovieInfoResults keeps a list of these.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MovieInfo {
    @Expose
    @SerializedName(value = "adult")
    var adult: Boolean? = null
    @Expose
    @SerializedName(value = "backdrop_path")
    var backdropPath: String? = null
    /**
     * Typed Any, as is homepage, so Gson keeps whatever JSON value comes, such as a nested object
     * or null.
     */
    @Expose
    @SerializedName(value = "belongs_to_collection")
    var belongsToCollection: Any? = null
    @Expose
    @SerializedName(value = "budget")
    var budget: Int? = null
    /**
     * Filled only when the JSON carries a nested credits object, so code reading cast or crew has
     * to handle a null here first; videos behaves the same.
     */
    @Expose
    @SerializedName(value = "credits")
    var credits: Credits? = null
    /**
     * Two separate keys map to the genre data: genre_ids fills a list of ints and genres a list of
     * Genre objects. A payload that has only one of them leaves the other null.
     */
    @Expose
    @SerializedName(value = "genre_ids")
    var genreIds: MutableList<Int>? = null
    @Expose
    @SerializedName(value = "genres")
    var genres: MutableList<Genre>? = null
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
    var posterPath: String? = null
    @Expose
    @SerializedName(value = "production_companies")
    var productionCompanies: MutableList<ProductionCompany>? = null
    @Expose
    @SerializedName(value = "production_countries")
    var productionCountries: MutableList<ProductionCountry>? = null
    @Expose
    @SerializedName(value = "release_date")
    var releaseDate: String? = null
    /**
     * Long while budget is Int, so revenue values above Int.MAX_VALUE (2147483647) still parse.
     */
    @Expose
    @SerializedName(value = "revenue")
    var revenue: Long? = null
    @Expose
    @SerializedName(value = "runtime")
    var runtime: Int? = null
    @Expose
    @SerializedName(value = "spoken_languages")
    var spokenLanguages: MutableList<SpokenLanguage>? = null
    @Expose
    @SerializedName(value = "status")
    var status: String? = null
    @Expose
    @SerializedName(value = "tagline")
    var tagline: String? = null
    @Expose
    @SerializedName(value = "title")
    var title: String? = null
    @Expose
    @SerializedName(value = "video")
    var video: Boolean? = null
    @Expose
    @SerializedName(value = "videos")
    var videos: Videos? = null
    @Expose
    @SerializedName(value = "vote_average")
    var voteAverage: Float? = null
    @Expose
    @SerializedName(value = "vote_count")
    var voteCount: Int? = null

}
