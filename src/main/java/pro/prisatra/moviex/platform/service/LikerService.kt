/*
 * Handles hide, like and dislike actions in the background: onHandleIntent reads the movie id and
 * action type from the intent and sends them to one handler. Each handler checks the cached movie,
 * loads its full info plus recommended and similar movies, and records the action in the cache. It
 * then shifts the priority of each related movie: like raises it, while hide and dislike lower
 * positive values toward 0, and these loops never change a priority of -1. Any failure ends the
 * handler with an error toast.
 */
package pro.prisatra.moviex.platform.service

import android.app.IntentService
import android.content.Intent
import org.koin.android.ext.android.inject
import pro.prisatra.moviex.R
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository
import pro.prisatra.moviex.util.toast

class LikerService : IntentService("LikerService") {
    val repository: TmdbMovieRepository by inject()
    val cacheRepository: MovieCacheRepository by inject()

    override fun onHandleIntent(intent: Intent?) {
        // A null intent and a missing id extra both become 0, which means there is no movie to act
        // on.
        val movieId = intent?.getLongExtra("id", 0)
            ?: 0
        if (movieId == 0L) {
            return
        }
        // Without a type nothing happens, and a type other than the three below is ignored.
        val type = intent?.getStringExtra("type") ?: return
        if (type == "hide") {
            hideMovie(movieId)
        }
        if (type == "like") {
            likeMovie(movieId)
        }
        if (type == "dislike") {
            dislikeMovie(movieId)
        }
    }

    private fun hideMovie(movieId: Long) {
        try {
            val movie = cacheRepository.getMovieByIdSync(movieId)
            // Movies that are already at -1 (hidden) are left untouched
            if (movie == null || movie.liked || movie.priority > -1) {
                // onHandleIntent runs on the service's worker thread, so these blocking fetches
                // can run here.
                val movieFullInfo = repository.getMovieSync(movieId)
                val similar = repository.getRecommendationsSync(movieId)
                    .toMutableList()
                similar.addAll(repository.getSimilarMoviesSync(movieId))
                cacheRepository.hideMovie(movieFullInfo)
                // distinctBy keeps the first entry for each id, so a recommendation wins over a
                // similar movie with the same id.
                val filteredMovies = similar.distinctBy { it.id }
                filteredMovies.forEach {
                    val m = cacheRepository.getMovieByIdSync(it.id)
                    if (m == null) {
                        // Unseen related movies start at 0. Cached ones drop by one only while
                        // positive, so 2 becomes 1 and the loop never goes below 0.
                        cacheRepository.saveMovie(it.copy(priority = 0))
                    } else if (m.priority > 0) {
                        cacheRepository.saveMovie(m.copy(priority = m.priority - 1))
                    }
                }
            }
        } catch (e: Exception) {
            // Cache writes finished before the exception are kept, and the remaining related
            // movies are skipped.
            toast(getString(R.string.error_action_toast))
        }

    }

    private fun likeMovie(movieId: Long) {
        try {
            val movie = cacheRepository.getMovieByIdSync(movieId)
            // An already liked movie triggers no requests.
            if (movie != null && movie.liked) {
                toast(getString(R.string.error_movie_already_liked))
            } else {
                val movieFullInfo = repository.getMovieSync(movieId)
                val similar = repository.getRecommendationsSync(movieId)
                    .toMutableList()
                similar.addAll(repository.getSimilarMoviesSync(movieId))
                val filteredMovies = similar.distinctBy { it.id }
                cacheRepository.likeMovie(movieFullInfo)
                filteredMovies.forEach {
                    val m = cacheRepository.getMovieByIdSync(it.id)
                    if (m == null) {
                        cacheRepository.saveMovie(it.copy(priority = 1))
                    } else if (m.priority != -1) {
                        cacheRepository.saveMovie(m.copy(priority = m.priority + 1))
                    }
                }
            }
        } catch (e: Exception) {
            toast(getString(R.string.error_action_toast))
        }

    }

    private fun dislikeMovie(movieId: Long) {
        try {
            val movie = cacheRepository.getMovieByIdSync(movieId)
            // Only a cached movie that is not liked counts as already disliked. An uncached or
            // liked movie goes on to the update.
            if (movie != null && !movie.liked) {
                toast(getString(R.string.error_movie_already_disliked))
            } else {
                val movieFullInfo = repository.getMovieSync(movieId)
                val similar = repository.getRecommendationsSync(movieId)
                    .toMutableList()
                similar.addAll(repository.getSimilarMoviesSync(movieId))
                cacheRepository.dislikeMovie(movieFullInfo)
                val filteredMovies = similar.distinctBy { it.id }
                filteredMovies.forEach {
                    val m = cacheRepository.getMovieByIdSync(it.id)
                    if (m == null) {
                        cacheRepository.saveMovie(it.copy(priority = 0))
                    } else if (m.priority > 0) {
                        cacheRepository.saveMovie(m.copy(priority = m.priority - 1))
                    }
                }
            }
        } catch (e: Exception) {
            toast(getString(R.string.error_action_toast))
        }

    }

}
