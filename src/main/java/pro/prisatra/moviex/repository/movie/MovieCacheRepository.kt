/*
 * Wraps the local cache database's movie DAO, turning user actions such as like, hide and
 * watchlist into rewritten movie rows. It also exposes the cached movies as scheduled reactive
 * streams. Every status change copies the given Movie with one field altered and passes it to
 * insert, so the whole row is written back, not just that field. Read methods subscribe on io and
 * deliver on the main thread, except getMovieByIdSync. All write methods run directly on the
 * caller's thread.
 */
package pro.prisatra.moviex.repository.movie

import io.reactivex.Flowable
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.details.Date
import pro.prisatra.moviex.details.Genre
import pro.prisatra.moviex.model.data.app.cache.CacheDatabase
import pro.prisatra.moviex.scheduler.SchedulerProvider
import pro.prisatra.moviex.util.toDates
import pro.prisatra.moviex.util.toGenres

class MovieCacheRepository(
    private val cacheDatabase: CacheDatabase,
    private val schedulers: SchedulerProvider
) {

    /**
     * Writes the movie as given. Like the other write methods it applies no scheduler, so the
     * insert blocks the calling thread.
     */
    fun saveMovie(movie: Movie) {
        cacheDatabase.movieDao().insert(movie)
    }

    fun dislikeMovie(movie: Movie) {
        // The caller's movie object is left untouched; only the stored copy has liked cleared.
        cacheDatabase.movieDao().insert(movie.copy(liked = false))
    }

    fun removeFromWatchlist(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(favorite = false))
    }

    /**
     * For each list the DAO emits, distinctBy keeps the first Date for each year and sortedBy
     * orders the years ascending. For example, dates for 2019, 2017 and 2019 yield 2017 then 2019.
     */
    fun getReleaseYears(): Flowable<List<Date>> {
        return cacheDatabase.movieDao().getRecommendedMovies()
                .map { list -> list.toDates().distinctBy { it.year }.sortedBy { it.year } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
    }

    fun getMovies() = cacheDatabase.movieDao().getRecommendedMovies()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

    /**
     * Entries are grouped by toGenres and ordered by title, not by year as in getReleaseYears.
     */
    fun getGenres(): Flowable<List<Genre>> {
        return cacheDatabase.movieDao().getRecommendedMovies()
                .map { list -> list.toGenres().sortedBy { it.title } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
    }

    fun getHiddenMovies() = cacheDatabase.movieDao().getHiddenMovies()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

    fun getLikedMovies() = cacheDatabase.movieDao().getLikedMovies()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

    /**
     * This single-item lookup uses the same schedulers as the list queries.
     */
    fun getMovieById(id: Long) = cacheDatabase.movieDao().getMovieSingleById(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

    /**
     * Returns the DAO result directly with no scheduling, so the caller decides which thread runs
     * the lookup.
     */
    fun getMovieByIdSync(id: Long) =
            cacheDatabase.movieDao().getMovieById(id)

    fun getAllMovies() = cacheDatabase.movieDao().getAllMovies()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

    fun getWatchlistMovies() = cacheDatabase.movieDao().getWatchlistMovies()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

    fun hideMovie(movie: Movie) {
        // Status is set to -1 here, while unhideMovie sets it to 0.
        cacheDatabase.movieDao().insert(movie.copy(priority = -1))
    }

    fun likeMovie(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(liked = true))
    }

    fun unhideMovie(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(priority = 0))
    }

    /**
     * Sets favorite to true, the same flag that removeFromWatchlist clears.
     */
    fun addToWatchlist(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(favorite = true))
    }
}
