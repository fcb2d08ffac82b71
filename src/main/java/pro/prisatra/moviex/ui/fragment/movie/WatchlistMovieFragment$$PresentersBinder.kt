/*
 * Tells Moxy how to obtain and attach the presenter of WatchlistMovieFragment. The fragment's
 * field is listed ahead of those inherited from StateFragment. The field builds the presenter
 * through the fragment's providePresenter and then stores the result in the fragment's presenter
 * property.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.WatchlistMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `WatchlistMovieFragment$$PresentersBinder` : PresenterBinder<WatchlistMovieFragment>() {

    /**
     * Produces a new list every call, ordering this fragment's field before the fields of a
     * freshly made StateFragment binder, so the base class's presenters are bound too.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in WatchlistMovieFragment>> {
        val presenters = ArrayList<PresenterField<in WatchlistMovieFragment>>()
        presenters.also {
            it.add(WatchlistMoviePresenterField())
        }

        return ArrayList<PresenterField<in WatchlistMovieFragment>>().also {
            it.addAll(presenters)
            it.addAll(`StateFragment$$PresentersBinder`().presenterFields)
        }
    }

    inner class WatchlistMoviePresenterField : PresenterField<WatchlistMovieFragment>(
        "presenter",
        null,
        WatchlistMoviePresenter::class.java
    ) {

        override fun bind(target: WatchlistMovieFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException when the presenter passed in is not a
            // WatchlistMoviePresenter.
            target.presenter = presenter as WatchlistMoviePresenter
        }

        override fun providePresenter(delegate: WatchlistMovieFragment)  = delegate.providePresenter()
    }
}
