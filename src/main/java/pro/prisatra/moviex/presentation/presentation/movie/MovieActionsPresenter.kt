package pro.prisatra.moviex.presentation.presentation.movie

import android.content.Context
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.interactor.MovieActionsInteractor

@InjectViewState
class MovieActionsPresenter(private val interactor: MovieActionsInteractor) : MvpPresenter<MvpView>() {

    /**
     * Each action forwards straight to the interactor; the nullable context is passed on
     * unchecked.
     */
    fun openMovie(context: Context?, movie: Movie) {
        interactor.openMovie(context, movie)
    }

    fun removeFromWatchlist(movie: Movie) {
        interactor.saveToCache(movie)
    }

    fun shareMovie(context: Context?, movie: Movie) {
        interactor.shareMovie(context, movie)
    }

    fun openInBrowser(context: Context?, movie: Movie) {
        interactor.openTrailer(context, movie)
    }

    /**
     * This calls removeFromCache, and removeFromWatchlist calls saveToCache, so the interactor
     * call differs from what each method name says.
     */
    fun addToFavorites(movie: Movie) {
        interactor.removeFromCache(movie)
    }
}
