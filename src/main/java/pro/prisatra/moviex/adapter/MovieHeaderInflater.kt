/*
 * Inflates the movie-header layout without attaching it, so RecyclerView can attach it.
 */
package pro.prisatra.moviex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object MovieHeaderInflater {
    fun inflate(p: ViewGroup, layout: Int): View =
        LayoutInflater.from(p.getContext()).inflate(layout, p, false)
}
