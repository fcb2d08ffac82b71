/*
 * Wraps one string as a distinct type with value-based equality.
 */
package pro.prisatra.moviex.chips

data class Text(val text: String)
