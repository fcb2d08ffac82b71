/*
 * Wraps a list of Chip values in its own type, and equality compares the lists element by element.
 */
package pro.prisatra.moviex.chips

data class GenreChips(val data: List<Chip>)
