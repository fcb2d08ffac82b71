/*
 * Tells Moxy how to fill HiddenMovieFragment's presenter fields. The first is its own "presenter",
 * created by the fragment's providePresenter and stored as a HiddenMoviePresenter. The two
 * StateFragment fields follow it.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.HiddenMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

/**
 * Presenter binder for HiddenMovieFragment: binds "presenter" through providePresenter.
 */
open class `HiddenMovieFragment$$PresentersBinder` : PresenterBinder<HiddenMovieFragment>() {

    override fun getPresenterFields(): List<PresenterField<in HiddenMovieFragment>> {
        val binders = ArrayList<PresenterField<in HiddenMovieFragment>>(1)
        binders.add(HiddenMoviePresenterField())
        // Appending StateFragment's fields binds movieSearchSuggestionsPresenter and
        // actionsPresenter as well, and without this line they would stay unset. The list grows
        // past its initial capacity of 1 to hold 3 entries.
        binders.addAll(`StateFragment$$PresentersBinder`().getPresenterFields())
        return binders
    }

    open inner class HiddenMoviePresenterField : PresenterField<HiddenMovieFragment>("presenter", null, HiddenMoviePresenter::class.java) {
        override fun bind(target: HiddenMovieFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HiddenMoviePresenter
        }

        override fun providePresenter(delegateView: HiddenMovieFragment): MvpPresenter<*> = delegateView.providePresenter()
    }
}
