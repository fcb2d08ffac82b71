/*
 * Shows the paged list of popular movies through the StateFragment list, loading and stub helpers.
 * Moxy injects the presenter that createPresenter takes from the Koin container. Reaching the end
 * of the list asks the presenter for the next page. The internet-error stub's retry button calls
 * loadMovies, so a failed load can be started again from the screen.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.movies.view.ReviewsView
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.presentation.presentation.movie.PopularMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

class PopularMovieFragment : StateFragment(), ReviewsView {

    @InjectPresenter
    lateinit var presenter: PopularMoviePresenter

    /**
     * The title is lazy because getString needs an attached context; it is read through appTitle.
     */
    private val title by lazy { this.getString(R.string.title_popular) }

    override fun updateMovies(movies: List<Movie>) {
        showItems(movies)
    }

    override fun showInternetError() {
        // The trailing lambda runs when the retry button is tapped and calls loadMovies, not
        // loadNextPage.
        showStub(getDrawable(R.drawable.baseline_portable_wifi_off_black_24),
            getString(R.string.error_internet_title),
            getString(R.string.error_internet_message),
            getString(R.string.action_retry)) { presenter.loadMovies() }
    }

    override fun showLoadingProgress() {
        showLoading()
    }

    /**
     * Load-more is routed to the presenter's loadNextPage.
     */
    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    @ProvidePresenter
    fun createPresenter(): PopularMoviePresenter =
            AppModule.getKoin().get(PopularMoviePresenter::class, null, null)

    override val appTitle: String get() = title
}
