package pro.prisatra.moviex.adapter

import android.widget.RatingBar
import android.widget.TextView
import f.e.a.f.a
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.details.MovieHeader

object DetailBinder2 {
    fun bindDetails(h: a<MovieHeader>) {
        h.O {
            h.N(ViewIds.title).let { it as TextView }.text = h.Q().title
            h.N(ViewIds.genres).let { it as TextView }.text = h.Q().genres
            // The rating is halved before it reaches the bar, so a value of 8 shows as 4 stars.
            h.N(ViewIds.ratingBar).let { it as RatingBar }.rating = h.Q().rating / 2
        }
    }
}
