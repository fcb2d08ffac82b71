/*
 * Shows the top-rated movie list on top of StateFragment. Moxy injects the presenter, which is
 * obtained from Koin. The presenter pushes movies or a network error back through the view
 * callbacks, and scrolling asks it for further pages.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.movies.view.PlayerView
import pro.prisatra.moviex.presentation.presentation.movie.TopRatedMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

/** TopRatedMovieFragment
 *  Фрагмент с фильмами с самыми высокими оценками
 */
class TopRatedMovieFragment : StateFragment(), PlayerView {

    /**
     * Assigned by the binder's bind; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: TopRatedMoviePresenter

    //Строки
    private val title by lazy { getString(R.string.title_best) }

    /**
     * Backed by the lazy title, so the string is looked up only once, on the first read. The
     * fragment must be attached to a context at that moment, or getString throws.
     */
    override val appTitle get() = title

    /**
     * Reached through the binder's providePresenter. Koin resolves the presenter with no qualifier
     * and no parameters.
     */
    @ProvidePresenter
    fun providePresenter(): pro.prisatra.moviex.presentation.presentation.movie.TopRatedMoviePresenter =
                AppModule.getKoin().get(TopRatedMoviePresenter::class, null, null)

    /**
     * Pagination callback declared in a supertype; it only forwards to the presenter's
     * loadNextPage.
     */
    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    /** showNetworkError
     *  Метод для показа ошибки
     */
    override fun showNetworkError() {
        val drawable = getDrawable(R.drawable.baseline_portable_wifi_off_black_24)
        val title = getString(R.string.error_internet_title)
        val text = getString(R.string.error_internet_message)
        // No button text or action is passed here, unlike in UpcomingMovieFragment's internet
        // error.
        showStub(drawable, title, text)
    }

    /** updateMovies
     *  Метод для показа списка фильмов
     */
    override fun updateMovies(movies: List<Movie>) {
        showItems(movies)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
