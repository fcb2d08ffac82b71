/*
 * Inflates a row layout into its parent's context without attaching it, since RecyclerView
 * attaches rows itself.
 */
package pro.prisatra.moviex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ActorFactsInflater {
    fun inflate(p: ViewGroup, layout: Int): View =
        LayoutInflater.from(p.getContext()).inflate(layout, p, false)
}
