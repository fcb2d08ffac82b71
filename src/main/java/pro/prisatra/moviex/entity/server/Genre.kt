/*
 * Gson model of a genre: id and name, each left null when its key is missing.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Genre {
    @Expose
    @SerializedName(value = "id")
    var id: Int? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
}
