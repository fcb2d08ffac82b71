/*
 * Converts dp to pixels using the system density, rounding; 3dp at density 1.5 gives 5.
 */
package pro.prisatra.moviex.util

import android.content.res.Resources

fun dpToPx(dp: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}
