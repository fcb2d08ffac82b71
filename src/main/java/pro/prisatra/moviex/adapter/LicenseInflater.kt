/*
 * Inflates a layout with the parent's context and layout params, without attaching it yet.
 */
package pro.prisatra.moviex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object LicenseInflater {
    fun inflate(parent: ViewGroup, layoutRes: Int): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
