/*
 * Shows the hidden-movie list that the presenter supplies, or a stub when there is none, under a
 * fixed screen title. updateMovies forwards straight to StateFragment's showItems, and the
 * presenter comes from Koin through the Moxy provider.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import pro.prisatra.moviex.R
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.movies.view.TrailersView
import pro.prisatra.moviex.presentation.presentation.movie.HiddenMoviePresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.util.getDrawable

class HiddenMovieFragment : StateFragment(), TrailersView {

    @InjectPresenter
    lateinit var presenter: HiddenMoviePresenter

    /**
     * The title is resolved lazily on first read, so getString is not called while the fragment is
     * being constructed.
     */
    private val title: String by lazy { getString(R.string.title_hidden_movies) }

    override val isOptionsMenuEnabled: Boolean = true

    override fun updateMovies(movies: List<Movie>) = showItems(movies)

    /**
     * The stub pairs a movie icon with the generic no-items title and a hidden-movies message.
     */
    override fun showEmptyView() {
        showStub(
                getDrawable(R.drawable.ic_movie_black_24dp),
                getString(R.string.error_no_items_title),
                getString(R.string.error_no_hidden_movies_message))
    }

    @ProvidePresenter
    fun providePresenter(): HiddenMoviePresenter =
            AppModule.getKoin().get(HiddenMoviePresenter::class, null, null)

    override val appTitle: String get() = title
}
