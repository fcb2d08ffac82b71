/*
 * Tells Moxy how to fill the presenters of a LikedMovieFragment. This fragment's own field comes
 * first and every field from a new StateFragment binder is appended after it, so base-class
 * presenters are bound too. The field's tag, "likedPresenter", matches the property it fills; the
 * presenter comes from the fragment's createPresenter and is cast on assignment.
 */
package pro.prisatra.moviex.ui.fragment.movie

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.movie.LikedMoviePresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

class `LikedMovieFragment$$PresentersBinder` : PresenterBinder<LikedMovieFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LikedMovieFragment>> {
        val presenters = ArrayList<PresenterField<in LikedMovieFragment>>(1)
        presenters.add(LikedMoviePresenterField())

        presenters.addAll(`StateFragment$$PresentersBinder`().presenterFields)

        return presenters
    }


    inner class LikedMoviePresenterField : PresenterField<LikedMovieFragment>("likedPresenter", null, LikedMoviePresenter::class.java) {
        override fun bind(target: LikedMovieFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // LikedMoviePresenter.
            target.likedPresenter = presenter as LikedMoviePresenter
        }

        override fun providePresenter(delegateTarget: LikedMovieFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
