/*
 * Tells Moxy how to fill the presenters of a MainMovieFragment. This fragment's field is listed
 * first, then every field from a new StateFragment binder, so base-class presenters are bound too.
 * The field creates its presenter through the fragment's createPresenter and casts it into the
 * presenter property.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.MainMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `MainMovieFragment$$PresentersBinder` : PresenterBinder<MainMovieFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MainMovieFragment>> {
        val presenters = ArrayList<PresenterField<in MainMovieFragment>>(1)
        presenters.add(MainMoviePresenterField())

        presenters.addAll(`StateFragment$$PresentersBinder`().presenterFields)

        return presenters
    }


    inner class MainMoviePresenterField : PresenterField<MainMovieFragment>(
        "presenter", null, MainMoviePresenter::class.java) {
        override fun bind(target: MainMovieFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // MainMoviePresenter.
            target.presenter = presenter as MainMoviePresenter
        }

        override fun providePresenter(delegateTarget: MainMovieFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
