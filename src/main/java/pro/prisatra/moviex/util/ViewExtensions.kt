/*
 * Small View helpers: color and drawable lookup through the view's own context and resources, and
 * switching visibility between VISIBLE and GONE.
 */
package pro.prisatra.moviex.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

fun View.getColor(id: Int) = ContextCompat.getColor(context, id)

/**
 * From Lollipop on, the theme resolves themed attributes in the drawable; on older versions it is
 * ignored.
 */
fun View.getDrawable(id: Int, theme: Resources.Theme? = null): Drawable {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    return resources.getDrawable(id, theme)
  } else {
    @Suppress("DEPRECATION")
    return resources.getDrawable(id)
  }
}

fun View.gone() {
  visibility = View.GONE
}

fun View.show() {
  visibility = View.VISIBLE
}
