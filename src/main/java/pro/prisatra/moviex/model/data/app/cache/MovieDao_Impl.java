/*
 * Maps Movie objects to rows of the `movies` table and back. All writes go through one insertion
 * adapter that replaces any row with the same id. Reads either run blocking on the caller's thread
 * or are wrapped in RxJava Flowable or Single sources that query when subscribed. Each Flowable
 * names `movies` to RxRoom, so it runs its query again and emits a fresh list after every change
 * to that table. Every reader builds a Movie the same way: ten columns found by name, with
 * integers turned back into booleans.
 */
package pro.prisatra.moviex.model.data.app.cache;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pro.prisatra.moviex.entity.app.cache.Movie;

public final class MovieDao_Impl implements MovieDao {
  /**
   * The shared database, used for transactions, the main-thread check and running each query.
   */
  private final RoomDatabase database;

  /**
   * Holds the one INSERT statement that insert() reuses for every movie passed to it.
   */
  private final androidx.room.EntityInsertionAdapter<Movie> insertionAdapter;

  public MovieDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Movie>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row with the same id before inserting, so insert also
        // serves as update. Inserting id 7 twice leaves one row holding the second call's values.
        return "INSERT OR REPLACE INTO `movies` (`id`,`title`,`poster`,`description`,`genre`,`priority`,`rating`,`date`,`liked`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        // Bind positions 1 to 10 follow the column order in the INSERT text. Reordering either one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null title is bound as SQL NULL. The column is NOT NULL with no default, so SQLite
        // aborts the statement even under OR REPLACE, and insert() then rolls back its whole call.
        // The same holds for poster, description, genre and date.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPoster());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenre());
        }
        // Priority drives the list queries below: exactly -1 selects the hidden list, above 0 the
        // recommended list, and -1 excludes a row from the watchlist.
        stmt.bindLong(6, value.getPriority());
        // The float rating is widened to double for the REAL column. Readers narrow it back with
        // getFloat.
        stmt.bindDouble(7, value.getRating());
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        final int _tmp;
        // True is stored as exactly 1 and false as 0. The `liked = 1` and `favorite = 1` filters
        // in the queries rely on this.
        _tmp = value.getLiked() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFavorite() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    // Deletion adapter, created but never used
    new androidx.room.EntityDeletionOrUpdateAdapter<Movie>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `movies` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter, created but never used
    new androidx.room.EntityDeletionOrUpdateAdapter<Movie>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `movies` SET `id` = ?,`title` = ?,`poster` = ?,`description` = ?,`genre` = ?,`priority` = ?,`rating` = ?,`date` = ?,`liked` = ?,`favorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPoster());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenre());
        }
        stmt.bindLong(6, value.getPriority());
        stmt.bindDouble(7, value.getRating());
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        stmt.bindLong(9, value.getLiked() ? 1 : 0);
        stmt.bindLong(10, value.getFavorite() ? 1 : 0);
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(Movie... movies) {
    // Blocking write on the calling thread.
    database.assertNotMainThread();
    // One transaction covers every movie in the call. If any row fails, no row from the call is
    // kept. An empty array commits a transaction that changes nothing.
    database.beginTransaction();
    try {
      insertionAdapter.insert(movies);
      // Success is marked only after every row is written. The finally block then commits, or
      // rolls back if an exception skipped this line.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * This returns null when no row has the id.
   */
  @Override
  public Movie getMovieById(long id) {
    // `id` is the primary key, so at most one row can match; LIMIT 1 lets the scan stop at the
    // first hit.
    final String _sql = "SELECT * FROM movies WHERE id = ? LIMIT 1";
    // Takes a pooled statement with one argument slot. The finally block must release it, or the
    // pooled object is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This read blocks, so it is rejected on the main thread.
    database.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of `SELECT *` does not matter. A column
      // missing from the table throws here instead of reading the wrong field.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfGenre = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final Movie _result;
      // moveToFirst is false when no row matched, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpPoster;
        _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final float _tmpRating;
        // The stored double is read as float, so a rating keeps only float precision on the way
        // back.
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final boolean _tmpLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        // Any non-zero value reads as true, not just the 1 that insert writes.
        _tmpLiked = _tmp != 0;
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        _result = new Movie(_tmpId,_tmpTitle,_tmpPoster,_tmpDescription,_tmpGenre,_tmpPriority,_tmpRating,_tmpDate,_tmpLiked,_tmpFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including a throw from
      // getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<Movie>> getHiddenMovies() {
    // Matches priority -1 exactly. A row with priority -2 that is neither liked nor favourite
    // shows up in none of the filtered lists, only in getAllMovies.
    final String _sql = "SELECT * FROM movies WHERE priority = -1";
    // The statement is acquired once and reused by every run of the query below. It is released
    // only when the callable is finalized, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The `false` argument runs each query outside a transaction. The `movies` table name makes
    // RxRoom run the callable again after each write to that table, so subscribers get the current
    // hidden list after every insert.
    return RxRoom.createFlowable(database, false, new String[]{"movies"}, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // This runs on the scheduler RxRoom uses for the Flowable, which is why there is no
        // main-thread check here.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGenre = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          // getCount sizes the list up front. An empty table gives an empty list, and the Flowable
          // still emits it rather than staying silent.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final boolean _tmpLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _item = new Movie(_tmpId,_tmpTitle,_tmpPoster,_tmpDescription,_tmpGenre,_tmpPriority,_tmpRating,_tmpDate,_tmpLiked,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound to this callable for the
          // next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when the callable is collected, since
        // every re-query needs it.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Movie>> getAllMovies() {
    // No WHERE and no ORDER BY, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM movies";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits once on subscription and again after every change to `movies`, each time with the full
    // table.
    return RxRoom.createFlowable(database, false, new String[]{"movies"}, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGenre = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          // The list is built fresh for each run, so a subscriber never sees a list that a later
          // run changes.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final boolean _tmpLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _item = new Movie(_tmpId,_tmpTitle,_tmpPoster,_tmpDescription,_tmpGenre,_tmpPriority,_tmpRating,_tmpDate,_tmpLiked,_tmpFavorite);
            _result.add(_item);
          }
          // The same row-to-Movie mapping as the other readers; a column change must be made in
          // each of them.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Movie>> getRecommendedMovies() {
    // Keeps rows with positive priority that are neither liked nor favourite, highest priority
    // first. With priorities 5, 0 and 3 on such rows the list is [5, 3]; 0 is left out. Ties have
    // no set order.
    final String _sql = "SELECT * FROM movies WHERE priority > 0 AND liked = 0 AND favorite = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Liking or favouriting a movie writes to `movies`, so this Flowable runs again and the movie
    // drops out of the next list.
    return RxRoom.createFlowable(database, false, new String[]{"movies"}, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGenre = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          // Rows arrive already sorted by the query, and appending keeps that order in the list.
          while(_cursor.moveToNext()) {
            final Movie _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final boolean _tmpLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _item = new Movie(_tmpId,_tmpTitle,_tmpPoster,_tmpDescription,_tmpGenre,_tmpPriority,_tmpRating,_tmpDate,_tmpLiked,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Movie>> getLikedMovies() {
    // Selects liked rows whatever their priority or favourite flag. This works because true is
    // always written as 1.
    final String _sql = "SELECT * FROM movies WHERE liked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits after every write to `movies`, including writes that do not change which movies are
    // liked.
    return RxRoom.createFlowable(database, false, new String[]{"movies"}, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGenre = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final boolean _tmpLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _item = new Movie(_tmpId,_tmpTitle,_tmpPoster,_tmpDescription,_tmpGenre,_tmpPriority,_tmpRating,_tmpDate,_tmpLiked,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Movie>> getWatchlistMovies() {
    // On integers, `priority > -1` means priority of 0 or more, so hidden rows (-1) are left out.
    // A row that is both liked and favourite appears in the liked list, not here.
    final String _sql = "SELECT * FROM movies WHERE priority > -1 AND liked = 0 AND favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other lists, this is re-queried after every change to `movies`.
    return RxRoom.createFlowable(database, false, new String[]{"movies"}, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGenre = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final boolean _tmpLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _item = new Movie(_tmpId,_tmpTitle,_tmpPoster,_tmpDescription,_tmpGenre,_tmpPriority,_tmpRating,_tmpDate,_tmpLiked,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Movie> getMovieSingleById(long id) {
    // The id is bound once here, so the Single always asks for the same id. Each new subscription
    // runs the query again on the current data.
    final String _sql = "SELECT * FROM movies WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the Flowables, createSingle watches no tables: each subscription gets one value or
    // one error and no later updates.
    return RxRoom.createSingle(new Callable<Movie>() {
      @Override
      public Movie call() throws Exception {
        // The statement is not released after this run, so subscribing again reuses the same bound
        // query.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPoster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGenre = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final Movie _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final boolean _tmpLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            _result = new Movie(_tmpId,_tmpTitle,_tmpPoster,_tmpDescription,_tmpGenre,_tmpPriority,_tmpRating,_tmpDate,_tmpLiked,_tmpFavorite);
          } else {
            _result = null;
          }
          // A missing row is reported as an EmptyResultSetException through onError, since a
          // Single cannot emit null.
          if (_result == null) {
            // The message includes the SQL text, not the id, because the id is only a bound
            // argument.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released here rather than after a run, so that repeated subscriptions
        // keep working.
        _statement.release();
      }
    });
  }
}
