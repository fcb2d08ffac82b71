/*
 * Fetches movie, actor and listing data from the TMDB API for the device locale and converts
 * server responses into the app's Movie, Info and ActorInfo types. List endpoints go through
 * zipWithGenres, which pairs each page with the genre list so numeric genre ids become a
 * comma-separated string of names. The Sync variants do the same with blocking Retrofit calls via
 * mapWithGenresSync. Both paths end in mapMoviesWithGenres, which also drops movies without a
 * usable poster. Asynchronous methods subscribe on io and deliver on the main thread; synchronous
 * ones run on the caller's thread.
 */
package pro.prisatra.moviex.repository.movie

import android.content.res.Resources
import io.reactivex.functions.BiFunction
import io.reactivex.Single
import java.util.Locale
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.details.Info
import pro.prisatra.moviex.entity.server.GenreResults
import pro.prisatra.moviex.entity.server.MovieInfoResults
import pro.prisatra.moviex.entity.server.actor.ActorInfo
import pro.prisatra.moviex.model.data.server.api.TMDBApi
import pro.prisatra.moviex.scheduler.SchedulerProvider
import pro.prisatra.moviex.util.toInfo
import pro.prisatra.moviex.util.toMovie

class TmdbMovieRepository(
    private val api: TMDBApi,
    private val locale: Locale,
    private val resources: Resources,
    private val schedulers: SchedulerProvider
) {

    /**
     * Prefixes a fixed image base address to profilePath, so callers receive a full image URL
     * built from the returned path.
     */
    fun getActor(id: Long): Single<ActorInfo> {
        return api.getActor(id, locale.language)
                .map { response ->
                    response.copy(
                            profilePath = "https://image.tmdb.org/t/p/original" + response.profilePath
                    )
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
    }

    fun getTopMovies(page: Int = 1): Single<List<Movie>> {
        val rawMovies = api.getTop(page, locale.language, locale.country).hide()
        return zipWithGenres(rawMovies)
    }

    fun getInTheaterMovies(page: Int = 1): Single<List<Movie>> {
        val rawMovies = api.getInTheaters(page, locale.language, locale.country).hide()
        return zipWithGenres(rawMovies)
    }

    fun getMovie(id: Long): Single<Movie> {
        return api.getInfo(id, locale.language)
                .map { m ->
                    m.toMovie()
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
    }

    /**
     * Requests full details and similar movies as two independent Singles. zip waits for both,
     * stores the similar list on the Info object and emits that object, and it fails if either
     * request fails.
     */
    fun getMovieDetails(id: Long):
            Single<Info> {
        val movieDetails = api.getFullInfo(id, locale.language)
                .map { m ->
                    m.toInfo(resources)
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())

        return Single.zip(movieDetails,
                getSimilarMovies(id),
                BiFunction<Info, List<Movie>, Info> { info, similar ->
                    info.similar = similar
                    info
                })
    }

    /**
     * Blocks on execute. A response without a body, such as an HTTP error, makes the !! throw a
     * NullPointerException.
     */
    fun getMovieSync(id: Long):
            Movie = api.getInfoSync(id, locale.language).execute().body()!!.toMovie()

    fun getPopularMovies(page: Int = 1):
            Single<List<Movie>> {
        val rawMovies = api.getPopular(page, locale.language, locale.country).hide()
        return zipWithGenres(rawMovies)
    }

    fun getRecommendationsSync(id: Long, page: Int = 1): List<Movie> =
            mapWithGenresSync(api.getRecommendationsSync(id, page, locale.language).execute().body())

    fun getSimilarMovies(id: Long, page: Int = 1): Single<List<Movie>> {
        val rawMovies = api.getSimilar(id, page, locale.language).hide()
        return zipWithGenres(rawMovies)
    }

    fun getSimilarMoviesSync(id: Long, page: Int = 1): List<Movie> =
            mapWithGenresSync(api.getSimilarSync(id, page, locale.language).execute().body())

    fun getUpcomingMovies(page: Int = 1): Single<List<Movie>> {
        val rawMovies = api.getUpcoming(page, locale.language, locale.country).hide()
        return zipWithGenres(rawMovies)
    }

    fun searchMovies(query: String, page: Int): Single<List<Movie>> {
        val rawMovies = api.searchMovies(page, locale.language, query).hide()
        return zipWithGenres(rawMovies)
    }

    /**
     * Genres are requested again on every call, so each page of results costs two requests.
     * subscribeOn(io) covers both sources of the zip.
     */
    private fun zipWithGenres(rawMovies: Single<MovieInfoResults>): Single<List<Movie>> {
        return Single.zip(rawMovies, api.getGenres(locale.language).hide(),
                BiFunction<MovieInfoResults, GenreResults, List<Movie>> { movies, genres -> mapMoviesWithGenres(genres, movies) })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
    }

    private fun mapWithGenresSync(results: MovieInfoResults?): List<Movie> =
            mapMoviesWithGenres(api.getGenresSync(locale.language).execute().body(), results)

    private fun mapMoviesWithGenres(
        genres: GenreResults?,
        movies: MovieInfoResults?
    ): List<Movie> {
        val genresMap = genres?.results?.associate { it.id to it.name }
        // A null movies object skips this return but still ends in an empty list through orEmpty.
        // Each genre id is looked up in genresMap and the names are joined, so ids 28 and 12
        // mapped to Action and Adventure give "Action, Adventure". When genres is null but results
        // are present, genresMap!! throws.
        if (movies?.results?.isNullOrEmpty() == true) return emptyList()
        // Movies whose poster value is empty or the text "null" are skipped
        return movies?.results?.map { r -> r.toMovie(r.genreIds!!.map { genresMap!![it.toInt()] }.joinToString(", ")) }
                .orEmpty()
                .filter { !it.poster.isNullOrEmpty() && it.poster?.trim() != "null" }
    }
}
