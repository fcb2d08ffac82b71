/*
 * Holds the Room migration from schema 1 to 2, which adds a date column to the movies table.
 */
package pro.prisatra.moviex.model.data.app.cache

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    val migration1To2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.run {
                // SQLite needs a default when a NOT NULL column is added, so existing rows get
                // one.
                execSQL("ALTER TABLE movies ADD COLUMN date TEXT DEFAULT (0) NOT NULL")
            }
        }
    }

}
