/*
 * Builds the four category rows (in theaters, popular, top rated, upcoming) from the TMDB
 * repository. Each getter calls the repository method that takes no page argument. It maps the
 * single list it gets into a MovieCategory, which holds a localized title taken from resources,
 * the list itself and a new fragment of the matching type. The four methods have the same shape
 * and differ only in the repository call, the string resource and the fragment class.
 */
package pro.prisatra.moviex.interactor

import android.content.res.Resources
import io.reactivex.Single
import io.reactivex.functions.Function
import pro.prisatra.moviex.R
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.details.MovieCategory
import pro.prisatra.moviex.ui.fragment.movie.InTheatersMovieFragment
import pro.prisatra.moviex.ui.fragment.movie.PopularMovieFragment
import pro.prisatra.moviex.ui.fragment.movie.TopRatedMovieFragment
import pro.prisatra.moviex.ui.fragment.movie.UpcomingMovieFragment

class MovieCategoriesInteractor(
    private val tmdbRepository: TmdbMovieRepository,
    private val resources: Resources
) {

    /**
     * The mapper runs when the Single emits, so each subscription does the string lookup and
     * creates a new fragment. If the repository call fails, the mapper is skipped and the error
     * reaches the subscriber unchanged.
     */
    fun getInTheatersCategory(): Single<MovieCategory> {
        return tmdbRepository.getInTheaterMovies()
            .map(object : Function<List<Movie>, MovieCategory> {
                override fun apply(it: List<Movie>): MovieCategory {
                    return MovieCategory(
                        resources.getString(R.string.title_in_theaters),
                        it,
                        InTheatersMovieFragment()
                    )
                }
            })
    }

    /**
     * Same shape as the in-theaters getter, with the popular list, R.string.title_popular and
     * PopularMovieFragment.
     */
    fun getPopularCategory(): Single<MovieCategory> {
        return tmdbRepository.getPopularMovies()
            .map(object : Function<List<Movie>, MovieCategory> {
                override fun apply(it: List<Movie>): MovieCategory {
                    return MovieCategory(
                        resources.getString(R.string.title_popular),
                        it,
                        PopularMovieFragment()
                    )
                }
            })
    }

    /**
     * The top-rated row takes its title from R.string.title_best and pairs it with
     * TopRatedMovieFragment.
     */
    fun getTopRatedCategory(): Single<MovieCategory> {
        return tmdbRepository.getTopMovies()
            .map(object : Function<List<Movie>, MovieCategory> {
                override fun apply(it: List<Movie>): MovieCategory {
                    return MovieCategory(
                        resources.getString(R.string.title_best),
                        it,
                        TopRatedMovieFragment()
                    )
                }
            })
    }

    /**
     * Upcoming counterpart, which pairs R.string.title_upcoming with UpcomingMovieFragment.
     */
    fun getUpcomingCategory(): Single<MovieCategory> {
        return tmdbRepository.getUpcomingMovies()
            .map(object : Function<List<Movie>, MovieCategory> {
                override fun apply(it: List<Movie>): MovieCategory {
                    return MovieCategory(
                        resources.getString(R.string.title_upcoming),
                        it,
                        UpcomingMovieFragment()
                    )
                }
            })
    }
}
