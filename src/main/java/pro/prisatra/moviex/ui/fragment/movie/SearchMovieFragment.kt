/*
 * Runs movie searches and shows the paged results through the StateFragment helpers, with the
 * search, options menu and drawer flags turned on. A query reaches the presenter in two ways:
 * openSearchResults passes the text typed by the user, and bindResults replays a "query" argument
 * stored in the fragment's arguments. Results, the empty-result stub and the internet-error stub
 * all come back from the presenter, and reaching the end of the list asks it for the next page.
 */
package pro.prisatra.moviex.ui.fragment.movie

import com.arlib.floatingsearchview.FloatingSearchView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.movies.view.CommentsView
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.presentation.presentation.movie.MovieSearchPresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

class SearchMovieFragment : StateFragment(), CommentsView {

    @InjectPresenter
    lateinit var searchPresenter: MovieSearchPresenter

    private val title by lazy { this.getString(R.string.title_search) }

    override val isSearchEnabled = true

    override val isOptionsMenuEnabled = true

    override val isDrawerAttached = true

    override fun updateMovies(movies: List<Movie>) {
        showItems(movies)
    }

    override fun showInternetError() {
        showStub(getDrawable(R.drawable.baseline_portable_wifi_off_black_24),
            getString(R.string.error_internet_title),
            getString(R.string.error_internet_message))
    }

    override fun showEmptyView() {
        // A search icon and a no-results message set this stub apart from the liked screen's empty
        // state, and there is no retry action.
        showStub(getDrawable(R.drawable.ic_search_black_24dp),
            getString(R.string.error_no_items_title),
            getString(R.string.error_no_search_results_message))
    }

    /**
     * Both entry points end in search, so whatever the presenter does for a new query applies
     * equally to typed text and to a query passed in arguments.
     */
    override fun openSearchResults(query: String) {
        searchPresenter.search(query)
    }

    override fun onLoadMore() {
        searchPresenter.loadNextPage()
    }

    override fun bindResults() {
        // When the fragment has no arguments, nothing happens and the current results stay as they
        // are.
        arguments?.let {
            // view!! throws NullPointerException if this runs before the view is created or after
            // it is destroyed; the search box is filled first so it shows the same text that is
            // searched.
            view!!.findViewById<FloatingSearchView>(ViewIds.floatingSearchView).setSearchText(it.getString("query"))
            // The !! throws NullPointerException when the arguments exist but have no "query"
            // string, even though the line above accepts a null text.
            searchPresenter.search(it.getString("query")!!)
        }
    }

   @ProvidePresenter
    fun createPresenter(): MovieSearchPresenter =
            AppModule.getKoin().get(MovieSearchPresenter::class, null, null)

    override val appTitle: String get() = title
}
