/*
 * Registers a bind callback on the header row. Each bind sets the title, the genres text and the
 * rating bar from the current MovieHeader.
 */
package pro.prisatra.moviex.adapter

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.details.MovieHeader

object MovieHeaderItemBinder {
    fun bindDetails(h: AdapterDelegateLayoutContainerViewHolder<MovieHeader>) {
        h.bind {
            h.findViewById<View>(ViewIds.title).let { it as TextView }.text = h.item.title
            h.findViewById<View>(ViewIds.genres).let { it as TextView }.text = h.item.genres
            // The score is halved for the bar; for example, 7.4 shows as 3.7 stars.
            h.findViewById<View>(ViewIds.ratingBar).let { it as RatingBar }.rating = h.item.rating / 2
        }
    }
}
