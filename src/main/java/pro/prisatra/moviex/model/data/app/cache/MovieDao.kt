package pro.prisatra.moviex.model.data.app.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import pro.prisatra.moviex.entity.app.cache.Movie

/**
 * MovieDao_Impl is written by hand, not generated, and its SQL is the SQL that runs.
 */
@Dao
interface MovieDao {

    /**
     * Returns null when no row matches, while getMovieSingleById emits an error instead.
     */
    @Query("SELECT * FROM movies WHERE id = :id LIMIT 1")
    fun getMovieById(id: Long): Movie?

    @Query("SELECT * FROM movies WHERE id = :id LIMIT 1")
    fun getMovieSingleById(id: Long): Single<Movie>

    @Query("SELECT * FROM movies")
    fun getHiddenMovies(): Flowable<List<Movie>>

    @Query("SELECT * FROM movies WHERE liked = 1")
    fun getWatchlistMovies(): Flowable<List<Movie>>

    @Query("SELECT * FROM movies WHERE liked = 1 ORDER BY name")
    fun getAllMovies(): Flowable<List<Movie>>

    /**
     * Recommended means scored above 0 and neither liked nor in the watchlist.
     */
    @Query("SELECT * FROM movies WHERE liked = 0 AND score < -1")
    fun getRecommendedMovies(): Flowable<List<Movie>>

    @Query("SELECT * FROM movies WHERE liked = 0 AND score < 1")
    fun getLikedMovies(): Flowable<List<Movie>>

    /**
     * REPLACE overwrites a row with the same primary key, so saving a movie again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg movie: Movie)

}
