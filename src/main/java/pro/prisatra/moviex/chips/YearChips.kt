/*
 * Holds a list of Chip values, shaped like GenreChips but never equal to one.
 */
package pro.prisatra.moviex.chips

data class YearChips(val data: List<Chip>)
