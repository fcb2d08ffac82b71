/*
 * Inflates the given layout with the parent's context and layout params, without attaching it to
 * the parent.
 */
package pro.prisatra.moviex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object CastMemberInflater {
    fun inflate(parent: ViewGroup, layoutRes: Int): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
