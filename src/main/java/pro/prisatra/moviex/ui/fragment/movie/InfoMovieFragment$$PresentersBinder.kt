/*
 * Tells Moxy how to fill InfoMovieFragment's one "presenter" field. The PresenterField gets the
 * instance from the fragment's providePresenter, and bind casts it to InfoMoviePresenter before
 * storing it. No StateFragment fields are appended.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.InfoMoviePresenter

/**
 * Presenter binder for InfoMovieFragment: binds "presenter" through providePresenter.
 */
open class `InfoMovieFragment$$PresentersBinder` : PresenterBinder<InfoMovieFragment>() {

    override fun getPresenterFields(): List<PresenterField<in InfoMovieFragment>> {
        val binders = ArrayList<PresenterField<in InfoMovieFragment>>(1)
        binders.add(InfoMoviePresenterField())
        return binders
    }

    open inner class InfoMoviePresenterField : PresenterField<InfoMovieFragment>("presenter", null, InfoMoviePresenter::class.java) {
        override fun bind(target: InfoMovieFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as InfoMoviePresenter
        }

        override fun providePresenter(delegateView: InfoMovieFragment): MvpPresenter<*> = delegateView.providePresenter()
    }
}
