/*
 * Tells Moxy how to fill FeedFilterMovieFragment's single "presenter" field. The one
 * PresenterField gets the instance from the fragment's providePresenter, and bind casts it to
 * FeedFilterMoviePresenter and stores it. Unlike HiddenMovieFragment's binder, it appends no
 * StateFragment fields.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.FeedFilterMoviePresenter

/**
 * Presenter binder for FeedFilterMovieFragment: binds "presenter" through providePresenter.
 */
open class `FeedFilterMovieFragment$$PresentersBinder` : PresenterBinder<FeedFilterMovieFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FeedFilterMovieFragment>> {
        val binders = ArrayList<PresenterField<in FeedFilterMovieFragment>>(1)
        binders.add(FeedFilterMoviePresenterField())
        return binders
    }

    open inner class FeedFilterMoviePresenterField : PresenterField<FeedFilterMovieFragment>("presenter", null, FeedFilterMoviePresenter::class.java) {
        override fun bind(target: FeedFilterMovieFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class fails here with ClassCastException.
            target.presenter = presenter as FeedFilterMoviePresenter
        }

        override fun providePresenter(delegateView: FeedFilterMovieFragment): MvpPresenter<*> = delegateView.providePresenter()
    }
}
