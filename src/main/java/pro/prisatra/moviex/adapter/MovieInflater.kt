/*
 * Inflates a layout with the parent's context and layout params, leaving attachment to the caller.
 */
package pro.prisatra.moviex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object MovieInflater {
    fun inflate(parent: ViewGroup, layoutRes: Int): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
