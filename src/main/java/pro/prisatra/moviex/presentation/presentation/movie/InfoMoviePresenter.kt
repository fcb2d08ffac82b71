/*
 * Backs the movie details screen. loadMovie stores the id and builds the sectioned detail list,
 * and loadMovieState reads the cached copy to set the like, watchlist and hidden toggles. Each
 * action method fetches the movie again by the stored movieId and applies the change through the
 * interactor. Only after that does it update the matching toggle, so loadMovie with a valid id has
 * to run first for actions to target a movie. Every subscription goes into disposables, which
 * onDestroy ends.
 */
package pro.prisatra.moviex.presentation.presentation.movie

import android.content.Context
import android.content.res.Resources

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import moxy.InjectViewState
import moxy.MvpPresenter

import pro.prisatra.moviex.R
import pro.prisatra.moviex.chips.Text
import pro.prisatra.moviex.chips.Title
import pro.prisatra.moviex.details.Actors
import pro.prisatra.moviex.details.Facts
import pro.prisatra.moviex.details.MovieHeader
import pro.prisatra.moviex.details.Movies
import pro.prisatra.moviex.details.Videos
import pro.prisatra.moviex.interactor.MovieInteractor
import pro.prisatra.moviex.util.formatAmount
import pro.prisatra.moviex.util.toFormattedDate
import pro.prisatra.moviex.util.getLocale
import pro.prisatra.moviex.util.groupDigits
import pro.prisatra.moviex.movies.view.DetailsView

@InjectViewState
class InfoMoviePresenter(
    private val interactor: MovieInteractor,
    private val resources: Resources
) : MvpPresenter<DetailsView>() {

    private val disposables = CompositeDisposable()
    /**
     * -1 means no movie has been loaded yet. Actions called before a load fetch with this value.
     */
    private var movieId: Long = -1L

    /**
     * Maps the three cached flags to bind calls, with each flag setting one toggle.
     */
    fun loadMovieState(id: Long) {
        interactor.getCachedMovie(id)
            .subscribe(
                {
                    if (it != null) {
                        if (it.liked) viewState.bindLiked() else viewState.bindDisliked()
                        if (it.favorite) viewState.bindInWatchedList() else viewState.bindFromWatchedList()
                        // A priority of -1 is the value for which bindHidden is called.
                        if (it.priority == -1) viewState.bindHidden() else viewState.bindShown()
                    } else {
                        // With no cached copy, the toggles fall back to disliked, shown and not in
                        // the watchlist.
                        viewState.bindDisliked()
                        viewState.bindShown()
                        viewState.bindFromWatchedList()
                    }
                },
                {
                    // A failed cache read uses the same defaults as a missing cached copy.
                    viewState.bindDisliked()
                    viewState.bindShown()
                    viewState.bindFromWatchedList()
                }
            )
            .addTo(disposables)
    }

    /**
     * Every fetchMovie-based action reports failure through showErrorToast. Each subscription stays in
     * disposables until onDestroy.
     */
    fun dislikeMovie(context: Context) {
        // bindDisliked runs only after interactor.dislikeMovie returns inside the success
        // callback, so a failed fetch leaves the toggle unchanged.
        interactor.fetchMovie(movieId)
            .subscribe(
                { interactor.dislikeMovie(context, it); viewState.bindDisliked() },
                { viewState.showErrorToast() }
            )
            .addTo(disposables)
    }

    /**
     * Follows the same fetch-then-bind pattern, with no Context needed.
     */
    fun removeFromWatchlist() {
        interactor.fetchMovie(movieId)
            .subscribe(
                { interactor.removeFromWatchlist(it); viewState.bindFromWatchedList() },
                { viewState.showErrorToast() }
            )
            .addTo(disposables)
    }

    /**
     * The hidden toggle changes only once the fetch succeeds.
     */
    fun hideMovie(context: Context) {
        interactor.fetchMovie(movieId)
            .subscribe(
                { interactor.hideMovie(context, it); viewState.bindHidden() },
                { viewState.showErrorToast() }
            )
            .addTo(disposables)
    }

    /**
     * Mirrors dislikeMovie, ending in bindLiked.
     */
    fun likeMovie(context: Context) {
        interactor.fetchMovie(movieId)
            .subscribe(
                { interactor.likeMovie(context, it); viewState.bindLiked() },
                { viewState.showErrorToast() }
            )
            .addTo(disposables)
    }

    /**
     * Defaults to the last loaded id, so calling it with no argument reloads. Any id below 0 is
     * ignored, apart from the showProgress call.
     */
    fun loadMovie(id: Long = movieId) {
        viewState.showProgress()
        if (id > -1) {
            // The id is stored before the request, so actions target this movie even while its
            // details are still loading.
            movieId = id
            interactor.getMovieDetails(id)
                .subscribe(
                    {
                        viewState.loadImages(it)
                        // The header is always the first item, and an overview section follows
                        // only when there is a description.
                        val list = mutableListOf<Any>(MovieHeader(it.title, it.genre, it.rating))
                        if (it.description.isNotEmpty()) {
                            list += Title(resources.getString(R.string.title_overview))
                            list += Text(it.description)
                        }

                        list += Title(resources.getString(R.string.title_facts))
                        // Three known status values are replaced by localized strings, and any
                        // other value is shown unchanged.
                        val status = when (it.status) {
                            "In Production" -> resources.getString(R.string.status_in_production)
                            "Post Production" -> resources.getString(R.string.status_post_production)
                            "Released" -> resources.getString(R.string.status_released)
                            else -> it.status
                        }
                        val release = it.release.toFormattedDate(locale = resources.getLocale())
                        // Budget and revenue use different formatters, and both get a dollar
                        // prefix with no locale applied.
                        val budget = "$" + it.budget.groupDigits()
                        val revenue = "$" + it.revenue.formatAmount()
                        list += Facts(status, release, budget, revenue, it.duration)

                        // Cast, videos and similar sections appear only when they have items,
                        // always in this order after Facts. For example, with no description and
                        // no videos the list is header, Facts title, Facts, Cast title, Actors,
                        // Similar title, Movies.
                        if (it.actors.isNotEmpty()) {
                            list += Title(resources.getString(R.string.title_cast))
                            list += Actors(it.actors)
                        }
                        if (it.videos.isNotEmpty()) {
                            list += Title(resources.getString(R.string.title_videos))
                            list += Videos(it.videos)
                        }
                        if (it.similar.isNotEmpty()) {
                            list += Title(resources.getString(R.string.title_similar))
                            list += Movies(it.similar)
                        }
                        // toList hands the view a new list rather than the mutable builder.
                        viewState.showInfo(list.toList())
                    },
                    { viewState.showInternetError() }
                )
                .addTo(disposables)

            // The toggle state loads independently of the details, so either result may reach the
            // view first.
            loadMovieState(id)
        }
    }

    /**
     * Sharing changes no toggle, so only failures give feedback.
     */
    fun shareMovie(context: Context) {
        interactor.fetchMovie(movieId)
            .subscribe({ interactor.shareMovie(context, it) }, { viewState.showErrorToast() })
            .addTo(disposables)
    }

    /**
     * Reverses hideMovie, binding the shown state after the fetch succeeds.
     */
    fun unhideMovie() {
        interactor.fetchMovie(movieId)
            .subscribe(
                { interactor.unhideMovie(it); viewState.bindShown() },
                { viewState.showErrorToast() }
            )
            .addTo(disposables)
    }

    /**
     * Reverses removeFromWatchlist.
     */
    fun addToWatchlist() {
        interactor.fetchMovie(movieId)
            .subscribe(
                { interactor.addToWatchlist(it); viewState.bindInWatchedList() },
                { viewState.showErrorToast() }
            )
            .addTo(disposables)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * The first attach only shows progress, and content waits for an explicit loadMovie call.
     */
    override fun onFirstViewAttach() = viewState.showProgress()
}
