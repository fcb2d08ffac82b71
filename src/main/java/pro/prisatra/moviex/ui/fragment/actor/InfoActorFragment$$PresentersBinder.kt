/*
 * Tells Moxy about the fragment's single presenter field: it declares a field named presenter of
 * type ActorInfoPresenter, gets new instances from the fragment's createPresenter, and writes the
 * presenter it is handed into that field.
 */
package pro.prisatra.moviex.ui.fragment.actor

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.actor.ActorInfoPresenter

class `InfoActorFragment$$PresentersBinder` : PresenterBinder<InfoActorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in InfoActorFragment>> = mutableListOf(ActorPresenterField())
    inner class ActorPresenterField : PresenterField<InfoActorFragment>("presenter", null, ActorInfoPresenter::class.java) {
        override fun bind(target: InfoActorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ActorInfoPresenter
        }
        override fun providePresenter(delegateTarget: InfoActorFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
