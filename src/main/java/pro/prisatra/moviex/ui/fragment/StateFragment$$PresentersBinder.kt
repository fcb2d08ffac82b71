/*
 * Tells Moxy how to fill StateFragment's two presenter fields. getPresenterFields returns one
 * PresenterField per field, and each one names its field and carries the presenter class. Each one
 * creates its presenter by calling back into the fragment's provide method, and its bind assigns
 * the presenter after a cast. HiddenMovieFragment's binder calls getPresenterFields on a fresh
 * instance and appends the result.
 */
package pro.prisatra.moviex.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.MovieActionsPresenter
import pro.prisatra.moviex.presentation.presentation.movie.MovieSearchSuggestionsPresenter

/**
 * Presenter binder for StateFragment's own fields; every subclass binder appends these.
 */
open class `StateFragment$$PresentersBinder` : PresenterBinder<StateFragment>() {

    override fun getPresenterFields(): List<PresenterField<in StateFragment>> {
        val binders = ArrayList<PresenterField<in StateFragment>>(2)
        binders.add(MovieSearchSuggestionsPresenterField())
        binders.add(ActionsPresenterField())
        return binders
    }

    open inner class MovieSearchSuggestionsPresenterField : PresenterField<StateFragment>("movieSearchSuggestionsPresenter", null, MovieSearchSuggestionsPresenter::class.java) {
        override fun bind(target: StateFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed in is not the
            // MovieSearchSuggestionsPresenter class declared for this field.
            target.movieSearchSuggestionsPresenter = presenter as MovieSearchSuggestionsPresenter
        }

        override fun providePresenter(delegateView: StateFragment): MvpPresenter<*> = delegateView.provideSuggestionsPresenter()
    }

    open inner class ActionsPresenterField : PresenterField<StateFragment>("actionsPresenter", null, MovieActionsPresenter::class.java) {
        override fun bind(target: StateFragment, presenter: MvpPresenter<*>) {
            // The cast fails the same way if the presenter is not a MovieActionsPresenter.
            target.actionsPresenter = presenter as MovieActionsPresenter
        }

        override fun providePresenter(delegateView: StateFragment): MvpPresenter<*> = delegateView.provideActionsPresenter()
    }
}
