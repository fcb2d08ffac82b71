/*
 * Gson wrapper whose results key holds the list of video entries.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Videos {
    @Expose
    @SerializedName(value = "results")
    var results: List<VideoResult>? = null
}
