/*
 * Holds one crew member of a movie's credits as mapped by Gson, with each property null until its
 * key appears.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Crew {
    @Expose
    @SerializedName(value = "credit_id")
    var creditId: String? = null
    @Expose
    @SerializedName(value = "department")
    var department: String? = null
    @Expose
    @SerializedName(value = "gender")
    var gender: Int? = null
    @Expose
    @SerializedName(value = "id")
    var id: Int? = null
    @Expose
    @SerializedName(value = "job")
    var job: String? = null
    @Expose
    @SerializedName(value = "name")
    var name: String? = null
    /**
     * Typed Any, so the JSON value is kept in whatever form Gson reads it, null included.
     */
    @Expose
    @SerializedName(value = "profile_path")
    var profilePath: Any? = null

}
