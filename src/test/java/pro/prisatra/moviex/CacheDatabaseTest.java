/*
 * Checks the Room cache that the app opens under the Koin "db_name" property. Two tests first
 * write a raw SQLite file with a chosen user_version, point db_name at it, and only then reach the
 * database through cached. The live-query test subscribes to the liked list and stores a row to
 * see a second emission.
 */
package pro.prisatra.moviex;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pro.prisatra.moviex.di.AppModule;
import pro.prisatra.moviex.entity.app.cache.Movie;
import pro.prisatra.moviex.repository.movie.MovieCacheRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The cache database: schema 2, the migration from 1, the destructive fallback, live queries. */
public class CacheDatabaseTest extends AppTest {

    @Test
    public void versionOneDatabaseMigratesKeepingItsRows() {
        SQLiteDatabase old = oldDatabase("v1.db", 1);
        // The version 1 table has no date column, and after migration the kept row reads date "0",
        // as asserted below.
        old.execSQL("CREATE TABLE movies (id INTEGER NOT NULL PRIMARY KEY, title TEXT NOT NULL, poster TEXT NOT NULL, "
                + "description TEXT NOT NULL, genre TEXT NOT NULL, priority INTEGER NOT NULL, rating REAL NOT NULL, "
                + "liked INTEGER NOT NULL, favorite INTEGER NOT NULL)");
        old.execSQL("INSERT INTO movies VALUES (7, 'Kept', 'p', 'd', 'Drama', 2, 6.5, 1, 0)");
        old.close();
        // Set before cached(7) first resolves the database from Koin.
        AppModule.INSTANCE.getKoin().setProperty("db_name", "v1.db");
        Movie kept = cached(7);
        assertEquals("Kept", kept.getTitle());
        assertEquals("0", kept.getDate());
        assertEquals(true, kept.getLiked());
    }

    @Test
    public void unknownVersionIsRecreatedEmpty() {
        SQLiteDatabase old = oldDatabase("v9.db", 9);
        old.execSQL("CREATE TABLE movies (id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO movies VALUES (7)");
        old.close();
        AppModule.INSTANCE.getKoin().setProperty("db_name", "v9.db");
        // A version with no migration path ends with no row 7, so the file was rebuilt empty
        // rather than read.
        assertNull(cached(7));
    }

    @Test
    public void openListQueryEmitsAgainWhenARowChanges() {
        List<List<Movie>> emitted = new ArrayList<>();
        get(MovieCacheRepository.class).getLikedMovies().subscribe(emitted::add);
        // The open query emits once on subscription, then again after the insert below with the
        // one liked row.
        await("the first emission", () -> emitted.size() == 1);
        store(movie(1, "Liked", "Drama", "2019-01-01", 0, true, false));
        await("the update", () -> emitted.size() == 2 && emitted.get(1).size() == 1);
    }

    private static SQLiteDatabase oldDatabase(String name, int version) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath(name), null);
        // SQLite's user_version is where Room reads the schema version of an existing file.
        db.setVersion(version);
        return db;
    }

}
