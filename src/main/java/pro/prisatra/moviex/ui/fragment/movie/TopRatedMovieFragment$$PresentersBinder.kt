/*
 * Tells Moxy how to supply and attach the presenter of TopRatedMovieFragment. getPresenterFields
 * lists this fragment's own field ahead of the fields inherited from StateFragment. Each field
 * creates its presenter through the fragment's own providePresenter and then assigns it back into
 * the fragment.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.TopRatedMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `TopRatedMovieFragment$$PresentersBinder` : PresenterBinder<TopRatedMovieFragment>() {

    /**
     * Builds a new list on each call, with the own field first and StateFragment's fields after
     * it. Those base fields come from a fresh base binder, so the base class's presenters are
     * bound to this same fragment too.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in TopRatedMovieFragment>> {
        val presenters = ArrayList<PresenterField<in TopRatedMovieFragment>>()
        presenters.also {
            it.add(TopRatedMoviePresenterField())
        }

        return ArrayList<PresenterField<in TopRatedMovieFragment>>().also {
            it.addAll(presenters)
            it.addAll(`StateFragment$$PresentersBinder`().presenterFields)
        }
    }

    inner class TopRatedMoviePresenterField : PresenterField<TopRatedMovieFragment>(
        "presenter",
        null,
        TopRatedMoviePresenter::class.java
    ) {

        override fun bind(target: TopRatedMovieFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter other than a
            // TopRatedMoviePresenter is passed in.
            target.presenter = presenter as TopRatedMoviePresenter
        }

        override fun providePresenter(delegate: TopRatedMovieFragment)  = delegate.providePresenter()
    }
}
