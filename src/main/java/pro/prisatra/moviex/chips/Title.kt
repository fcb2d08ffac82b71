/*
 * Wraps one string like Text but as a separate type, so a Title never equals a Text.
 */
package pro.prisatra.moviex.chips

data class Title(val text: String)
