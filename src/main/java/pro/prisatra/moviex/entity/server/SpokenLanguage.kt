/*
 * Gson model of a spoken language: its iso_639_1 code and its name, each null when missing.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpokenLanguage {
    @Expose
    @SerializedName(value = "iso_639_1")
    var iso6391: String? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
}
