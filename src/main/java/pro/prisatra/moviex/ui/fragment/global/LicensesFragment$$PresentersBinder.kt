/*
 * Gives Moxy the presenter fields of LicensesFragment: one field that gets LicensesPresenter from
 * provideLicensesPresenter and stores it in the fragment's presenter property, followed by every
 * field of the StateFragment binder.
 */
package pro.prisatra.moviex.ui.fragment.global

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import pro.prisatra.moviex.presentation.presentation.global.LicensesPresenter
import pro.prisatra.moviex.ui.fragment.`StateFragment$$PresentersBinder`

open class `LicensesFragment$$PresentersBinder` : PresenterBinder<LicensesFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LicensesFragment>> {
        val binders = ArrayList<PresenterField<in LicensesFragment>>(1)
        binders.add(LicensesPresenterField())
        // Appending the parent binder's fields means presenters declared in StateFragment are
        // bound to this fragment too.
        binders.addAll(`StateFragment$$PresentersBinder`().getPresenterFields())
        return binders
    }

    open inner class LicensesPresenterField : PresenterField<LicensesFragment>("presenter", null, LicensesPresenter::class.java) {
        override fun bind(target: LicensesFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only returns a LicensesPresenter.
            target.presenter = presenter as LicensesPresenter
        }

        override fun providePresenter(delegateView: LicensesFragment): MvpPresenter<*> = delegateView.provideLicensesPresenter()
    }

}
