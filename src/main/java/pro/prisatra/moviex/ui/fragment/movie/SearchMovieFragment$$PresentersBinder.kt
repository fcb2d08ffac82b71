/*
 * Tells Moxy how to fill the presenters of a SearchMovieFragment. This fragment's field comes
 * first and every field from a new StateFragment binder follows, so base-class presenters are
 * bound too. The field's tag, "searchPresenter", matches the property it fills; the instance comes
 * from the fragment's createPresenter and is cast on assignment.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.MovieSearchPresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `SearchMovieFragment$$PresentersBinder` : PresenterBinder<SearchMovieFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchMovieFragment>> {
        val presenters = ArrayList<PresenterField<in SearchMovieFragment>>(1)
        presenters.add(SearchMoviePresenterField())

        presenters.addAll(`StateFragment$$PresentersBinder`().presenterFields)

        return presenters
    }


    inner class SearchMoviePresenterField : PresenterField<SearchMovieFragment>(
        "searchPresenter", null, MovieSearchPresenter::class.java) {
        override fun bind(target: SearchMovieFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // MovieSearchPresenter.
            target.searchPresenter = presenter as MovieSearchPresenter
        }

        override fun providePresenter(delegateTarget: SearchMovieFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
