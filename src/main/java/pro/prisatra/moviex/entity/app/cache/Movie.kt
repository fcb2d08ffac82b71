package pro.prisatra.moviex.entity.app.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A movie as the app shows and caches it: one row of the "movies" table.
 *
 * priority is -1 for a hidden movie, above 0 for a recommendation score; liked marks a liked movie
 * and favorite one in the watchlist.
 */
@Entity(tableName = "movies")
data class Movie(
    @PrimaryKey val id: Long,
    val title: String,
    val poster: String,
    val description: String,
    val genre: String,
    val priority: Int,
    val rating: Float,
    val date: String,
    var liked: Boolean = false,
    var favorite: Boolean = false
)
