/*
 * Tells Moxy how to supply and attach the presenter of UpcomingMovieFragment. Its field is listed
 * before the fields inherited from StateFragment. The field builds the presenter through the
 * fragment's providePresenter and then writes the result back into the fragment's presenter
 * property.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.UpcomingMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `UpcomingMovieFragment$$PresentersBinder` : PresenterBinder<UpcomingMovieFragment>() {

    /**
     * Returns a new list on each call: this fragment's field first, then the presenter fields of a
     * freshly created StateFragment binder, so the base class's presenters are bound as well.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in UpcomingMovieFragment>> {
        val presenters = ArrayList<PresenterField<in UpcomingMovieFragment>>()
        presenters.also {
            it.add(UpcomingMoviePresenterField())
        }

        return ArrayList<PresenterField<in UpcomingMovieFragment>>().also {
            it.addAll(presenters)
            it.addAll(`StateFragment$$PresentersBinder`().presenterFields)
        }
    }

    inner class UpcomingMoviePresenterField : PresenterField<UpcomingMovieFragment>(
        "presenter",
        null,
        UpcomingMoviePresenter::class.java
    ) {

        override fun bind(target: UpcomingMovieFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if the presenter handed in is not an
            // UpcomingMoviePresenter.
            target.presenter = presenter as UpcomingMoviePresenter
        }

        override fun providePresenter(delegate: UpcomingMovieFragment)  = delegate.providePresenter()
    }
}
