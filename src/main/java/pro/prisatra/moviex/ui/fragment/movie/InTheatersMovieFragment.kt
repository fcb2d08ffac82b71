/*
 * Shows the in-theaters movie list on top of StateFragment, passing presenter callbacks to the
 * base class's list, loading and stub helpers. User actions go the other way: the stub's retry
 * button calls loadMovies, and reaching the end of the list calls loadNextPage. Moxy gets the
 * presenter from createPresenter, which takes it from the Koin container, and injects it into the
 * presenter property.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.movies.view.CastView
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.presentation.presentation.movie.InTheatersMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

class InTheatersMovieFragment : StateFragment(), CastView {

    @InjectPresenter
    lateinit var presenter: InTheatersMoviePresenter

    /**
     * The title is lazy because getString needs the fragment attached to a context, so it is
     * resolved on the first read of appTitle rather than at construction.
     */
    private val title by lazy { this.getString(R.string.title_in_theaters) }

    override fun updateMovies(movies: List<Movie>) {
        showItems(movies)
    }


    override fun showInternetError() {
        // The trailing lambda is the retry action, so tapping the button restarts loading from the
        // first call rather than the next page.
        showStub(getDrawable(R.drawable.baseline_portable_wifi_off_black_24),
            getString(R.string.error_internet_title),
            getString(R.string.error_internet_message),
            getString(R.string.action_retry)) { presenter.loadMovies() }
    }

    override fun showLoadingProgress() {
        showLoading()
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    @ProvidePresenter
    fun createPresenter(): InTheatersMoviePresenter =
            AppModule.getKoin().get(InTheatersMoviePresenter::class, null, null)

    override val appTitle: String get() = title

}
