/*
 * Wraps a movie as a search suggestion that can be passed in a Parcel. The suggestion body is the
 * title, and the id, poster path and genre travel with it for use once a suggestion is picked.
 */
package pro.prisatra.moviex.details

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion

class MovieSuggestion(val id: Long, val movieTitle: String, val posterPath: String, val genre: String) : SearchSuggestion, Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; changing only one side
     * would scramble the values.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun getBody(): String  = movieTitle

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(movieTitle)
            writeString(posterPath)
            writeString(genre)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovieSuggestion> = object : Parcelable.Creator<MovieSuggestion> {
            override fun createFromParcel(source: Parcel): MovieSuggestion = MovieSuggestion(source)
            override fun newArray(size: Int): Array<MovieSuggestion?> = arrayOfNulls(size)
        }
    }
}
