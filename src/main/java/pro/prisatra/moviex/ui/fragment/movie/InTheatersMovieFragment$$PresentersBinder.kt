/*
 * Tells Moxy how to fill the presenters of an InTheatersMovieFragment. The field list puts this
 * fragment's own presenter first, then appends every field reported by a new StateFragment binder,
 * so presenters declared for the base class are bound as well. The inner field builds its
 * presenter through the fragment's createPresenter and writes it back into the fragment's
 * presenter property.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.InTheatersMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `InTheatersMovieFragment$$PresentersBinder` : PresenterBinder<InTheatersMovieFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in InTheatersMovieFragment>> {
        val presenters = ArrayList<PresenterField<in InTheatersMovieFragment>>(1)
        presenters.add(InTheatersPresenterField())

        presenters.addAll(`StateFragment$$PresentersBinder`().presenterFields)

        return presenters
    }


    inner class InTheatersPresenterField : PresenterField<InTheatersMovieFragment>(
        "presenter", null, InTheatersMoviePresenter::class.java) {
        override fun bind(target: InTheatersMovieFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type; the
            // class given to the constructor keeps the two matched.
            target.presenter = presenter as InTheatersMoviePresenter
        }

        override fun providePresenter(delegateTarget: InTheatersMovieFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
