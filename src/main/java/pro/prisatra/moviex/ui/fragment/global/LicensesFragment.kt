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
 * Screen listing licenses. It implements FavoritesView, so the favorites callbacks are reused
 * here: showFavorites displays the license list and clearFavorites shows the loading state.
 */
class LicensesFragment : StateFragment(), FavoritesView {

    @InjectPresenter lateinit var presenter: LicensesPresenter

    private val title: String by lazy { getString(R.string.title_licenses) }

    private val filterMenuEnabled = true

    override val isOptionsMenuEnabled: Boolean get() = filterMenuEnabled

    override fun clearFavorites() = showLoading()

    @ProvidePresenter
    fun provideLicensesPresenter(): LicensesPresenter = AppModule.getKoin().get(LicensesPresenter::class, null, null)

    override fun showFavorites(licenses: List<License>) {
        showItems(licenses)
    }

    override val appTitle: String get() = title

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
