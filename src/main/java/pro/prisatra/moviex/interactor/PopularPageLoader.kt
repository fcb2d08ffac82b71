/*
 * Gives MoviePager its popular-movies source: the fetchPage override passes the requested page
 * number to the TMDB repository and returns that page's movies as one list.
 */
package pro.prisatra.moviex.interactor

import io.reactivex.Single
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository
import pro.prisatra.moviex.paging.MoviePager
import pro.prisatra.moviex.entity.app.cache.Movie

class PopularPageLoader(tmdbRepository: TmdbMovieRepository, cacheRepository: MovieCacheRepository) : MoviePager(tmdbRepository, cacheRepository) {

    override fun fetchPage(page: Int): Single<List<Movie>> {
        return tmdbRepository.getPopularMovies(page)
    }
}
