/*
 * Wraps the JSON genres array, exposing it under the property name results.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenreResults {
    @Expose
    @SerializedName("genres")
    var results: List<Genre>? = null
}
