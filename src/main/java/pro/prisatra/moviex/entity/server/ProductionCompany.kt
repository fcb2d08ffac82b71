/*
 * Gson model of a production company. The snake-case keys logo_path and origin_country map to
 * camel-case fields, and each field stays null when its key is absent.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductionCompany {
    @Expose
    @SerializedName(value = "id")
    var id: Int? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
    @Expose
    @SerializedName(value = "logo_path")
    var logoPath: String? = null
    @Expose
    @SerializedName(value = "origin_country")
    var originCountry: String? = null
}
