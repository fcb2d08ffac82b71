/*
 * Creates and opens the SQLite database that caches movies, which holds a single `movies` table.
 * It also hands out one shared movie DAO, created lazily. When Room opens the file, the delegate
 * below creates the tables on first run and checks the found schema against the expected ten
 * columns. It then stores the open handle, starts invalidation tracking and forwards each
 * lifecycle event to any registered callbacks. The invalidation tracker knows only `movies`, so
 * observable queries on that table run again after writes to it. clearAllTables empties the table
 * from a background thread and then compacts the file.
 */
package pro.prisatra.moviex.model.data.app.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CacheDatabase_Impl extends CacheDatabase {
  /**
   * Written once under the lock in movieDao; volatile so that a thread skipping the lock still
   * sees a fully built DAO.
   */
  private volatile MovieDao _movieDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `movies` is tracked, with no shadow or view tables. Any query that observes this
    // database can therefore only react to changes in that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "movies");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2. The first hash string passed after it must equal the
    // value written into room_master_table below, because the helper compares the two on open to
    // tell whether the stored schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Booleans `liked` and `favorite` are stored as INTEGER 0/1 and `rating` as REAL. Every
        // column is NOT NULL, and `id` alone is the primary key, so one row exists per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `description` TEXT NOT NULL, `genre` TEXT NOT NULL, `priority` INTEGER NOT NULL, `rating` REAL NOT NULL, `date` TEXT NOT NULL, `liked` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash. INSERT OR REPLACE keeps exactly one such
        // row even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cbdb2318609222ebf54feac7649c90e3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping the table discards every cached row. Callbacks hear of this through
        // onDestructiveMigration, so they can react to the loss.
        db.execSQL("DROP TABLE IF EXISTS `movies`");
        if (CacheDatabase_Impl.this.mCallbacks != null) {
          int _size = CacheDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            CacheDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (CacheDatabase_Impl.this.mCallbacks != null) {
          int _size = CacheDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            CacheDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is initialised and before callbacks run, since
        // both work through this open database.
        CacheDatabase_Impl.this.mDatabase = db;
        CacheDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (CacheDatabase_Impl.this.mCallbacks != null) {
          int _size = CacheDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            CacheDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMovies = new HashMap<String, TableInfo.Column>(10);
        // The fourth argument is the column's place in the primary key: 1 for `id`, 0 for every
        // other column.
        _columnsMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMovies.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMovies.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, 1));
        _columnsMovies.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsMovies.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, 1));
        _columnsMovies.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsMovies.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsMovies.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsMovies.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        // Reads the table as it exists on disk and compares columns, foreign keys and indices. On
        // a mismatch the result carries both descriptions, so the open is rejected with an
        // explicit expected/found message.
        final TableInfo _existingMovies = TableInfo.read(db, "movies");
        if (! _infoMovies.equals(_existingMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "movies(pro.prisatra.moviex.entity.app.cache.Movie).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "cbdb2318609222ebf54feac7649c90e3", "1568e4ca9e4cc8feadb7771e21276df1");
    // The factory from the Room configuration builds the real helper, with this callback attached
    // so the delegate above runs on create, open and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so the call must come from a worker thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction so it commits as one unit.
      _db.execSQL("DELETE FROM `movies`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full write-ahead-log checkpoint pushes changes into the main
      // file. VACUUM then runs only if no outer transaction is still open, because SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MovieDao movieDao() {
    // Double-checked locking: the common path reads the volatile field without locking, and only
    // the first callers race for the lock. The second null check stops two DAOs from being built.
    if (_movieDao != null) {
      return _movieDao;
    } else {
      synchronized(this) {
        if(_movieDao == null) {
          _movieDao = new MovieDao_Impl(this);
        }
        return _movieDao;
      }
    }
  }
}
