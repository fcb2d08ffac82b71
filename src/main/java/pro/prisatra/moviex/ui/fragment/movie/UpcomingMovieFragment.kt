/*
 * Shows upcoming movies through StateFragment, using a Koin-provided presenter that Moxy binds.
 * The presenter drives the screen through updateMovies, showLoadingProgress and showInternetError.
 * The fragment calls back into the presenter for the next page on scroll and for a fresh load from
 * the error stub's button.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.movies.view.UpcomingMovieView
import pro.prisatra.moviex.presentation.presentation.movie.UpcomingMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

/** UpcomingMovieFragment
 *  Класс фрагмента списка ожидаемых фильмов
 */
class UpcomingMovieFragment : StateFragment(), UpcomingMovieView {

    /**
     * Filled in by the binder's bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: UpcomingMoviePresenter

    //Строки
    private val title by lazy { getString(R.string.title_upcoming) }

    //Настройки
    private val retryEnabled = true

    /**
     * Reads the lazy title, so the string is fetched once, on first access, while the fragment is
     * attached.
     */
    override val appTitle get() = title

    /**
     * Always true, because retryEnabled is a constant val, so this screen reports its options menu
     * as enabled.
     */
    override val isOptionsMenuEnabled get() = retryEnabled

    /**
     * Called via the binder; Koin resolves the presenter without qualifier or parameters.
     */
    @ProvidePresenter
    fun providePresenter(): UpcomingMoviePresenter =
        AppModule.getKoin().get(UpcomingMoviePresenter::class, null, null)

    /**
     * Показываем список фильмов.
     */
    override fun updateMovies(movies: List<Movie>) {
        showItems(movies)
    }

    /**
     * Shows the no-connection stub; the button starts loadMovies again.
     */
    override fun showInternetError() {
        val drawable = getDrawable(R.drawable.baseline_portable_wifi_off_black_24)
        val title = getString(R.string.error_internet_title)
        val text = getString(R.string.error_internet_message)
        val btnText = getString(R.string.action_retry)
        // The lambda reads presenter when the button is tapped, not when the stub is built, so it
        // uses the instance the binder last assigned.
        showStub(drawable, title, text, btnText) { presenter.loadMovies() }
    }

    /**
     * Maps the view's loading callback onto the base class's showLoading.
     */
    override fun showLoadingProgress() {
        showLoading()
    }

    /**
     * Scroll-driven paging; forwards straight to the presenter's loadNextPage.
     */
    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
