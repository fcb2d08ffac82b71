/*
 * Groups a movie's cast and crew lists from the JSON credits object; either list is null when its
 * key is missing.
 */
package pro.prisatra.moviex.entity.server

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Credits {
    @Expose
    @SerializedName(value = "cast")
    var cast: List<Cast>? = null
    @Expose
    @SerializedName(value = "crew")
    var crew: List<Crew>? = null

}
