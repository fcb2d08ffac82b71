/*
 * Shows the user's liked movies through the StateFragment list and stub helpers, with the options
 * menu flag turned on. The presenter is taken from the Koin container in createPresenter and
 * injected by Moxy. There is no loading, internet-error or load-more handling here, so the screen
 * shows either the list or the empty stub.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.movies.view.SimilarView
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.presentation.presentation.movie.LikedMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

class LikedMovieFragment : StateFragment(), SimilarView {

    @InjectPresenter
    lateinit var likedPresenter: LikedMoviePresenter

    override val isOptionsMenuEnabled = true

    private val title by lazy { getString(R.string.title_liked_movies) }

    override fun updateMovies(movies: List<Movie>) {
        showItems(movies)
    }

    override fun showEmptyView() {
        // Only an icon, title and message are passed, with no action label or callback, so the
        // empty state offers no button.
        showStub(
            getDrawable(R.drawable.ic_movie_black_24dp),
            getString(R.string.error_no_items_title),
            getString(R.string.error_no_feed_items_message)
        )
    }

    @ProvidePresenter
    fun createPresenter(): LikedMoviePresenter {
        return AppModule.getKoin().get(LikedMoviePresenter::class, null, null)
    }

    override val appTitle: String get() = title
}
