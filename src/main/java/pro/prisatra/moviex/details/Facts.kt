/*
 * Groups status, release, budget, revenue and duration, all as strings, unlike the numeric budget
 * and revenue in Info.
 */
package pro.prisatra.moviex.details

data class Facts(
    val status: String,
    val release: String,
    val budget: String,
    val revenue: String,
    val duration: String
)
