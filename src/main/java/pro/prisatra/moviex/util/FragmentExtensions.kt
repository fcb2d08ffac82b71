/*
 * Shortcuts that let a Fragment load drawables and show long toasts.
 */
package pro.prisatra.moviex.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * API 21 and later use the theme-aware overload; older versions ignore the theme argument.
 */
fun Fragment.getDrawable(@DrawableRes id: Int, theme: Resources.Theme? = null): Drawable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        resources.getDrawable(id, theme)
    } else resources.getDrawable(id)
}

fun Fragment.toast(text: String) {
    Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
}
