/*
 * Holds one page of a paged movie list from JSON: page is the current page number, and results
 * holds the movies on it. totalPages and totalResults are the counts across all pages. Each is
 * null if its key is missing.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MovieInfoResults {
    @Expose
    @SerializedName(value = "page")
    var page: Int? = null
    @Expose
    @SerializedName(value = "results")
    var results: MutableList<MovieInfo>? = null
    @Expose
    @SerializedName(value = "total_pages")
    var totalPages: Int? = null
    @Expose
    @SerializedName(value = "total_results")
    var totalResults: Int? = null

}
