/*
 * Holds one cast member of a movie's credits as read by Gson; every property maps a snake_case
 * JSON key and stays null when that key is absent.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Cast {
    @Expose
    @SerializedName(value = "cast_id")
    var castId: Int? = null
    @Expose
    @SerializedName(value = "character")
    var character: String? = null
    @Expose
    @SerializedName(value = "credit_id")
    var creditId: String? = null
    @Expose
    @SerializedName(value = "gender")
    var gender: Int? = null
    @Expose
    @SerializedName(value = "id")
    var id: Int? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
    /**
     * Billing position as sent in the JSON; Gson does not sort the cast list by it.
     */
    @Expose
    @SerializedName(value = "order")
    var order: Int? = null
    @Expose
    @SerializedName(value = "profile_path")
    var profilePath: String? = null

}
