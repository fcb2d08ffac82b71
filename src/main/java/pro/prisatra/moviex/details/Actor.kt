/*
 * Describes one cast member by id, character, name, photo and an integer order.
 */
package pro.prisatra.moviex.details

data class Actor(
    val id: Long,
    val character: String,
    val name: String,
    val photo: String,
    val order: Int
)
