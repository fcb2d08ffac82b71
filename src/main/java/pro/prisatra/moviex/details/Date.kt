/*
 * Keeps year, month and day as strings, so nothing checks their ranges.
 */
package pro.prisatra.moviex.details

data class Date(val year: String, val month: String, val day: String)
