/*
 * Holds a titled chip with a mutable isSelected flag, which takes part in equals and hashCode, so
 * flipping it changes both.
 */
package pro.prisatra.moviex.chips

data class Chip(val title: String, var isSelected: Boolean)
