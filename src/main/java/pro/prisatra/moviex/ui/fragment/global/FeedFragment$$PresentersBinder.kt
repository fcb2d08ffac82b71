/*
 * Gives Moxy the presenter fields of FeedFragment: one field that gets FeedPresenter from the
 * fragment's provideFeedPresenter and stores it in feedPresenter, followed by the fields of the
 * StateFragment binder.
 */
package pro.prisatra.moviex.ui.fragment.global

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.global.FeedPresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

open class `FeedFragment$$PresentersBinder` : PresenterBinder<FeedFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FeedFragment>> {
        val binders = ArrayList<PresenterField<in FeedFragment>>(1)
        binders.add(FeedPresenterField())
        // Appending the parent binder's fields means presenters declared in StateFragment are
        // bound to this fragment as well.
        binders.addAll(`StateFragment$$PresentersBinder`().getPresenterFields())
        return binders
    }

    open inner class FeedPresenterField : PresenterField<FeedFragment>("feedPresenter", null, FeedPresenter::class.java) {
        override fun bind(target: FeedFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only hands back a FeedPresenter.
            target.feedPresenter = presenter as FeedPresenter
        }

        override fun providePresenter(delegateView: FeedFragment): MvpPresenter<*> = delegateView.provideFeedPresenter()
    }

}
