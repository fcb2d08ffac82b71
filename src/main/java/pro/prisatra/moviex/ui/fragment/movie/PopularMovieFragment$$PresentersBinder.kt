/*
 * Tells Moxy how to fill the presenters of a PopularMovieFragment. This fragment's field is listed
 * first, then every field from a new StateFragment binder is appended, so presenters declared for
 * the base class are also bound. The field asks the fragment's createPresenter for the instance
 * and casts it into the presenter property.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.PopularMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `PopularMovieFragment$$PresentersBinder` : PresenterBinder<PopularMovieFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PopularMovieFragment>> {
        val presenters = ArrayList<PresenterField<in PopularMovieFragment>>(1)
        presenters.add(PopularMoviePresenterField())

        presenters.addAll(`StateFragment$$PresentersBinder`().presenterFields)

        return presenters
    }


    inner class PopularMoviePresenterField : PresenterField<PopularMovieFragment>(
        "presenter", null, PopularMoviePresenter::class.java) {
        override fun bind(target: PopularMovieFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // PopularMoviePresenter.
            target.presenter = presenter as PopularMoviePresenter
        }

        override fun providePresenter(delegateTarget: PopularMovieFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
