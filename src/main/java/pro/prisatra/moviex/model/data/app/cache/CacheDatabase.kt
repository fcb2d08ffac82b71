/*
 * Declares the Room database that stores the Movie entity at schema version 2 and provides its
 * DAO.
 */
package pro.prisatra.moviex.model.data.app.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import pro.prisatra.moviex.entity.app.cache.Movie

@Database(entities = [(Movie::class)], version = 2, exportSchema = false)
abstract class CacheDatabase : RoomDatabase() {

    abstract fun movieDao(): MovieDao
}
