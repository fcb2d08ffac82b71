/*
 * Inflates a layout from the parent's context with the parent's layout params, leaving attachment
 * to the caller.
 */
package pro.prisatra.moviex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object CastListInflater {
    fun inflate(parent: ViewGroup, layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
