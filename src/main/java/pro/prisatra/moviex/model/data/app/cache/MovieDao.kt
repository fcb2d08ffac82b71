package pro.prisatra.moviex.model.data.app.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import pro.prisatra.moviex.entity.app.cache.Movie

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
    fun getAllMovies(): Flowable<List<Movie>>

    @Query("SELECT * FROM movies WHERE liked = 1")
    fun getSavedMovies(): Flowable<List<Movie>>

    @Query("SELECT * FROM movies WHERE liked = 1 ORDER BY name")
    fun getLikedMovies(): Flowable<List<Movie>>

    /**
     * Disliked means not liked with a score below -1; hidden adds scores of -1 and 0.
     */
    @Query("SELECT * FROM movies WHERE liked = 0 AND score < -1")
    fun getDislikedMovies(): Flowable<List<Movie>>

    @Query("SELECT * FROM movies WHERE liked = 0 AND score < 1")
    fun getHiddenMovies(): Flowable<List<Movie>>

    /**
     * REPLACE overwrites a row with the same primary key, so saving a movie again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg movie: Movie)

}
