/*
 * Pairs a title with its license text.
 */
package pro.prisatra.moviex.license

data class License(
    val title: String,
    val license: String
)
