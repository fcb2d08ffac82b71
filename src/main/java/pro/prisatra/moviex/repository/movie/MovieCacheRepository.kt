package pro.prisatra.moviex.repository.movie

import h.a.f_2
import pro.prisatra.moviex.domain.model.movie.Movie
import pro.prisatra.moviex.domain.model.view.details.DateItem
import pro.prisatra.moviex.domain.model.view.details.GenreItem
import pro.prisatra.moviex.model.data.app.cache.CacheDatabase
import pro.prisatra.moviex.scheduler.SchedulerProvider
import pro.prisatra.moviex.util.toDates
import pro.prisatra.moviex.util.toGenres

/**
 * Every write goes through the same insert call, so each helper differs only in which single field
 * it overrides on a copy before inserting.
 */
class MovieCacheRepository(
    private val cacheDatabase: CacheDatabase,
    private val schedulers: SchedulerProvider
) {

    fun saveMovie(movie: Movie) {
        cacheDatabase.movieDao().insert(movie)
    }

    fun insertMovie(movie: Movie) {
        // The caller's movie object is left untouched; only the stored copy has watched cleared.
        cacheDatabase.movieDao().insert(movie.copy(watched = false))
    }

    fun saveMovieCopy(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(saved = false))
    }

    /**
     * The year sort runs inside the mapping step, so it happens on the io scheduler before results
     * reach the main thread.
     */
    fun getSortedMovieItems(): f_2<List<DateItem>> {
        return cacheDatabase.movieDao().getAll()
                .m { list -> list.toDates().sortedBy { it.year } }
                .D(schedulers.io())
                .n(schedulers.mainThread())
    }

    fun getMovies() = cacheDatabase.movieDao().getAll()
            .D(schedulers.io())
            .n(schedulers.mainThread())

    /**
     * Entries are grouped by toGenres and ordered by title, not by year as in getSortedMovieItems.
     */
    fun getWatchedMovies(): f_2<List<GenreItem>> {
        return cacheDatabase.movieDao().getAll()
                .m { list -> list.toGenres().sortedBy { it.title } }
                .D(schedulers.io())
                .n(schedulers.mainThread())
    }

    fun getFavoriteMovies() = cacheDatabase.movieDao().getFavorites()
            .D(schedulers.io())
            .n(schedulers.mainThread())

    fun getOfflineMovies() = cacheDatabase.movieDao().getOffline()
            .D(schedulers.io())
            .n(schedulers.mainThread())

    /**
     * This single-item lookup uses p and k for the schedulers, while the list queries use D and n.
     */
    fun getMovieById(id: Long) = cacheDatabase.movieDao().getById(id)
            .p(schedulers.io())
            .k(schedulers.mainThread())

    /**
     * No scheduler is applied here, so the query runs on whatever thread calls it.
     */
    fun getMovieByIdSync(id: Long) =
            cacheDatabase.movieDao().getByIdSync(id)

    fun getPendingMovies() = cacheDatabase.movieDao().getPending()
            .D(schedulers.io())
            .n(schedulers.mainThread())

    fun getDownloadedMovies() = cacheDatabase.movieDao().getDownloaded()
            .D(schedulers.io())
            .n(schedulers.mainThread())

    fun resetMovieStatus(movie: Movie) {
        // Status is set to -1 here, while saveMovieAsIs sets it to 0.
        cacheDatabase.movieDao().insert(movie.copy(status = -1))
    }

    fun markMovieWatched(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(watched = true))
    }

    fun saveMovieAsIs(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(status = 0))
    }

    fun markMovieSaved(movie: Movie) {
        cacheDatabase.movieDao().insert(movie.copy(saved = true))
    }
}
