/*
 * Gson model of a production country: its iso_3166_1 code and its name, each null when missing.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductionCountry {
    @Expose
    @SerializedName(value = "iso_3166_1")
    var iso31661: String? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
}
