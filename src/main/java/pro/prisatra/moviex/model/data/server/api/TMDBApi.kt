/*
 * Declares the Retrofit endpoints for movie lists, single-movie details, genres, search and
 * people, and Retrofit builds the implementation. Each call returns a Single that emits the parsed
 * body when subscribed. Similar, recommendations, info and genres also have a Sync twin that
 * returns a Call, which the caller runs itself. Every endpoint that returns MovieInfoResults takes
 * a page number and a language.
 */
package pro.prisatra.moviex.model.data.server.api

import io.reactivex.Single
import pro.prisatra.moviex.entity.server.GenreResults
import pro.prisatra.moviex.entity.server.MovieInfo
import pro.prisatra.moviex.entity.server.MovieInfoResults
import pro.prisatra.moviex.entity.server.actor.ActorInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TMDBApi {

    /**
     * The four list endpoints share one signature, and region is sent as a query parameter next to
     * page and language.
     */
    @GET("movie/upcoming")
    fun getUpcoming(@Query("page") page: Int, @Query("language") language: String, @Query("region") region: String): Single<MovieInfoResults>

    @GET("movie/top_rated")
    fun getTop(@Query("page") page: Int, @Query("language") language: String, @Query("region") region: String): Single<MovieInfoResults>

    @GET("movie/popular")
    fun getPopular(@Query("page") page: Int, @Query("language") language: String, @Query("region") region: String): Single<MovieInfoResults>

    @GET("movie/now_playing")
    fun getInTheaters(@Query("page") page: Int, @Query("language") language: String, @Query("region") region: String): Single<MovieInfoResults>

    @GET("movie/{movie_id}/similar")
    fun getSimilar(@Path("movie_id") movieId: Long, @Query("page") page: Int, @Query("language") language: String): Single<MovieInfoResults>

    /**
     * A Call suits code that must block for the result with execute() instead of subscribing.
     */
    @GET("movie/{movie_id}/similar")
    fun getSimilarSync(@Path("movie_id") movieId: Long, @Query("page") page: Int, @Query("language") language: String): Call<MovieInfoResults>

    @GET("movie/{movie_id}/recommendations")
    fun getRecommendations(@Path("movie_id") movieId: Long, @Query("page") page: Int, @Query("language") language: String): Single<MovieInfoResults>

    @GET("movie/{movie_id}/recommendations")
    fun getRecommendationsSync(@Path("movie_id") movieId: Long, @Query("page") page: Int, @Query("language") language: String): Call<MovieInfoResults>

    @GET("movie/{movie_id}")
    fun getInfo(@Path("movie_id") movieId: Long, @Query("language") language: String): Single<MovieInfo>

    @GET("movie/{movie_id}")
    fun getInfoSync(@Path("movie_id") movieId: Long, @Query("language") language: String): Call<MovieInfo>

    /**
     * append_to_response adds credits and videos to this one MovieInfo response. Kotlin defaults
     * fill in the language and the append list when the caller omits them.
     */
    @GET("movie/{movie_id}")
    fun getFullInfo(@Path("movie_id") movieId: Long, @Query("language") language: String = "en-US", @Query("append_to_response") appendToResponse: String = "credits,videos"): Single<MovieInfo>

    @GET("genre/movie/list")
    fun getGenres(@Query("language") language: String): Single<GenreResults>

    @GET("genre/movie/list")
    fun getGenresSync(@Query("language") language: String): Call<GenreResults>

    /**
     * The search text is sent as the query parameter.
     */
    @GET("search/movie")
    fun searchMovies(@Query("page") page: Int, @Query("language") language: String, @Query("query") string: String): Single<MovieInfoResults>

    /**
     * Works the same way for a person: movie_credits is appended to the ActorInfo response unless
     * the caller passes other values.
     */
    @GET("person/{person_id}")
    fun getActor(@Path("person_id") actorId: Long, @Query("language") language: String = "en-US", @Query("append_to_response") appendToResponse: String = "movie_credits"): Single<ActorInfo>

}
