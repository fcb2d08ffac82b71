/*
 * Inflates the given layout with the parent's context and layout params but does not attach it,
 * leaving that to the caller.
 */
package pro.prisatra.moviex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object PosterInflater : Function2<ViewGroup, Int, View> {
    override fun invoke(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}
