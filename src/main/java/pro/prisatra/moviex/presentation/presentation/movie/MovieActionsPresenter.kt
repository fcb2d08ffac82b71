/*
 * Forwards movie actions from the view straight to MovieActionsInteractor and never touches the
 * view state. Like, dislike and hide pass their nullable Context through unchanged, while the
 * watchlist calls take only the movie. Nothing is subscribed here, so there is nothing to dispose.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import android.content.Context
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.interactor.MovieActionsInteractor

@InjectViewState
class MovieActionsPresenter(private val interactor: MovieActionsInteractor) : MvpPresenter<MvpView>() {

    fun dislikeMovie(context: Context?, movie: Movie) {
        interactor.dislikeMovie(context, movie)
    }

    fun removeFromWatchlist(movie: Movie) {
        interactor.removeFromWatchlist(movie)
    }

    fun likeMovie(context: Context?, movie: Movie) {
        interactor.likeMovie(context, movie)
    }

    fun hideMovie(context: Context?, movie: Movie) {
        interactor.hideMovie(context, movie)
    }

    fun addToWatchlist(movie: Movie) {
        interactor.addToWatchlist(movie)
    }
}
