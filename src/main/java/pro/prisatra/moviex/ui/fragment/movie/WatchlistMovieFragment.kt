/*
 * Shows the watchlist through StateFragment, with a Koin-provided presenter bound by Moxy. The
 * presenter either hands over a movie list via showHistory or calls clearHistory. clearHistory
 * replaces the list with an empty-watchlist stub. Pagination is reported as off and the options
 * menu as on.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.movies.view.WatchlistMovieView
import pro.prisatra.moviex.presentation.presentation.movie.WatchlistMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

/** WatchlistMovieFragment
 *  Класс фрагмента списка отслеживаемых фильмов
 */
class WatchlistMovieFragment : StateFragment(), WatchlistMovieView {

    /**
     * Assigned by the binder's bind; any earlier read throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: WatchlistMoviePresenter

    //Строки
    private val title by lazy { getString(R.string.title_watchlist) }

    //Настройки
    private var swipeEnabled: Boolean = false
    private val retryEnabled = true

    /**
     * Lazily loaded, so the title string is looked up once, on the first read, with the fragment
     * attached.
     */
    override val appTitle get() = title

    /**
     * swipeEnabled starts false and nothing in this class changes it, so pagination stays off for
     * this list.
     */
    override val isPaginationEnabled get() = swipeEnabled

    /**
     * Always true, taken from the constant retryEnabled.
     */
    override val isOptionsMenuEnabled get() = retryEnabled

    /**
     * Invoked through the binder; Koin resolves the presenter with no qualifier and no parameters.
     */
    @ProvidePresenter
    fun providePresenter(): WatchlistMoviePresenter =
        AppModule.getKoin().get(WatchlistMoviePresenter::class, null, null)

    /** showHistory
     *  Показать List
     */
    override fun showHistory(movies: List<Movie>) {
        showItems(movies)
    }

    /** clearHistory
     *  Показать заглушку пустого списка
     */
    override fun clearHistory() {
        val drawable = getDrawable(R.drawable.ic_bookmark_black_24dp)
        val title = getString(R.string.error_no_watchlist_items_title)
        val text = getString(R.string.error_no_watchlist_items_message)
        // Shown when the watchlist is empty, with the bookmark icon and the watchlist texts; no
        // button text or action is passed.
        showStub(drawable, title, text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
