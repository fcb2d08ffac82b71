/*
 * Gson model of one video entry: the key, name, site and type strings. Each is nullable and stays
 * null when the JSON lacks it.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoResult {
    @Expose
    @SerializedName(value = "key")
    var key: String? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
    @Expose
    @SerializedName(value = "site")
    var site: String? = null
    @Expose
    @SerializedName(value = "type")
    var type: String? = null
}
