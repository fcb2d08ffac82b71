/*
 * The presenter, resolved from Koin and bound by the Moxy binder, drives this screen through the
 * FavoritesView methods, and the display work is left to StateFragment.
 */
package pro.prisatra.moviex.ui.fragment.global

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.license.License
import pro.prisatra.moviex.presentation.presentation.global.LicensesPresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.main.FavoritesView

/**
 * Screen listing licenses: showLicenses displays the list and showLoadingProgress the loading
 * state.
 */
class LicensesFragment : StateFragment(), FavoritesView {

    /**
     * lateinit, so it must be set by the binder before use, otherwise reading it throws.
     */
    @InjectPresenter lateinit var presenter: LicensesPresenter

    private val title: String by lazy { getString(R.string.title_licenses) }

    private val filterMenuEnabled = true

    override val isOptionsMenuEnabled: Boolean get() = filterMenuEnabled

    override fun showLoadingProgress() = showLoading()

    @ProvidePresenter
    fun provideLicensesPresenter(): LicensesPresenter = AppModule.getKoin().get(LicensesPresenter::class, null, null)

    override fun showLicenses(licenses: List<License>) {
        // The licenses go into StateFragment's shared item list.
        showItems(licenses)
    }

    override val appTitle: String get() = title

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
