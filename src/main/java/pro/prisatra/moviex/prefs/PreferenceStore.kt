/*
 * Reads and writes single values in one SharedPreferences, picking the typed put call from the
 * runtime type of the value.
 */
package pro.prisatra.moviex.prefs

import android.content.SharedPreferences

class PreferenceStore(private val preferences: SharedPreferences) {

  fun getInt(key: String, default: Int) = preferences.getInt(key, default)

  fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

  /**
   * Only Int, String, Long, Float and Boolean are accepted; any other type throws before apply, so
   * nothing is written.
   */
  fun putValue(key: String, value: Any) = with(preferences.edit()) {
    when (value) {
      is Int -> putInt(key, value)
      is String -> putString(key, value)
      is Long -> putLong(key, value)
      is Float -> putFloat(key, value)
      is Boolean -> putBoolean(key, value)
      else -> throw Throwable("Invalid value type")
    }
    apply()
  }
}
