/*
 * Returns the primary configuration locale, reading the locale list from Android N onward.
 */
package pro.prisatra.moviex.util

import android.content.res.Resources
import android.os.Build
import java.util.Locale

fun Resources.getLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return configuration.locales.get(0)
    else configuration.locale
}
