package pro.prisatra.moviex.util

import android.content.res.Resources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import pro.prisatra.moviex.R

/**
 * Whole hours always appear, even when zero. For example, 45 minutes gives "0 h 45 m", with h and
 * m taken from string resources.
 */
fun formatDuration(minutes: Int, resources: Resources): String {
  // Splits total minutes, e.g. 135 gives 2 hours and 15 minutes.
  val hours = minutes / 60
  val rest = minutes % 60
  val h = resources.getString(R.string.h)
  val m = resources.getString(R.string.m)
  return when {
    rest < 10 -> "$hours $h $rest $m"
    else -> "$hours $h $rest $m"
  }
}

/**
 * Expects ISO dates like "2019-03-05"; any unparseable input yields "-".
 */
fun String.toFormattedDate(pattern: String = "dd MMM yyyy", locale: Locale): String {
  val originalFormat = SimpleDateFormat("yyyy-MM-dd", locale)
  return try {
    // SimpleDateFormat is lenient by default, so an out-of-range date like "2019-02-30" rolls over
    // to March instead of yielding "-".
    val released = originalFormat.parse(this)
    val newFormat = SimpleDateFormat(pattern, locale)
    newFormat.format(released)
  } catch (e: ParseException) {
    "-"
  }
}

// Splits the number into groups of three digits joined by the separator
fun Int.groupDigits(separator: String = ","): String {
  // Values below 1000 return unchanged; negative numbers never enter the loop, so they get no
  // separators.
  if (this >= 1000) {
    var left = this
    var s = ""
    while (left >= 1000) {
      val v = left.rem(1000)
      val t = when {
        // Inner groups are zero-padded to three digits, e.g. 1005 becomes "1,005", not "1,5".
        v < 10 -> "00" + v
        v < 100 -> "0" + v
        else -> v.toString()
      }
      // The lowest group comes first and later groups are placed in front. For example, 1234567
      // builds "567", then "234,567".
      s = if (s.isEmpty()) {
        t
      } else {
        t + separator + s
      }
      left /= 1000
    }
    // The leading group is left unpadded, e.g. 1234567 gives "1,234,567".
    return left.toString() + separator + s
  }
  return this.toString()
}

// Splits the number into groups of three digits joined by the separator
fun Long.groupDigits(separator: String = ","): String {
  // Same grouping as the Int version; negatives are returned without separators.
  if (this >= 1000) {
    var left = this
    var s = ""
    while (left >= 1000) {
      val v = left.rem(1000)
      val t = when {
        v < 10 -> "00" + v
        v < 100 -> "0" + v
        else -> v.toString()
      }
      s = if (s.isEmpty()) {
        t
      } else {
        t + separator + s
      }
      // Dividing by 1000 drops the group just taken. For example, 1234567 leaves 1234, then 1,
      // which ends the loop.
      left /= 1000
    }
    return left.toString() + separator + s
  }
  return this.toString()
}

// A short amount of money with a unit letter, e.g. 2500000 gives "2.5M" and 8000000 gives "8M";
// amounts under a thousand stay as they are, and the caller adds the currency sign
fun Long.formatAmount(): String {
  // Negative amounts fail every check and print in full. For example, -5000 gives "-5000".
  val (unit, letter) = when {
    this >= 1_000_000_000 -> 1_000_000_000L to "B"
    this >= 1_000_000 -> 1_000_000L to "M"
    this >= 1_000 -> 1_000L to "K"
    else -> return this.toString()
  }
  // Tenths are cut, not rounded, so 999999 gives "999.9K" rather than "1000K".
  val tenths = this * 10 / unit
  // For 2500000 with unit M, tenths is 25, giving "2.5M". For 8000000, tenths is 80, so the ".0"
  // is dropped, giving "8M".
  val amount = if (tenths % 10 == 0L) "${tenths / 10}" else "${tenths / 10}.${tenths % 10}"
  return amount + letter
}
