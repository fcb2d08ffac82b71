/*
 * Shows movie categories, not single movies, in the StateFragment list, with the search and drawer
 * flags turned on. Moxy injects the presenter obtained from the Koin container in createPresenter.
 * The presenter drives what is shown through updateCategories, showLoadingProgress and
 * showInternetError; there is no load-more handler, so the category list is not paged.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.movies.view.SeasonsView
import pro.prisatra.moviex.details.MovieCategory
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.presentation.presentation.movie.MainMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

class MainMovieFragment : StateFragment(), SeasonsView {

    @InjectPresenter
    lateinit var presenter: MainMoviePresenter

    private val title by lazy { this.getString(R.string.title_movies) }

    override val isSearchEnabled = true

    override val isDrawerAttached = true

    override fun updateCategories(categories: List<MovieCategory>) {
        // The list receives MovieCategory items here, unlike the sibling fragments, which pass
        // Movie items to the same helper.
        showItems(categories)
    }

    override fun showInternetError() {
        // No action label or callback is passed, so this error stub has no retry button, unlike
        // the in-theaters and popular screens.
        showStub(getDrawable(R.drawable.baseline_portable_wifi_off_black_24),
            getString(R.string.error_internet_title),
            getString(R.string.error_internet_message))
    }

    override fun showLoadingProgress() {
        showLoading()
    }

    @ProvidePresenter
    fun createPresenter(): MainMoviePresenter =
            AppModule.getKoin().get(MainMoviePresenter::class, null, null)

    override val appTitle: String get() = title
}
