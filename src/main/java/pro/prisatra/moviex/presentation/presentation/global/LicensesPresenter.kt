/*
 * Fetches the license list once, when the first view attaches, and hands it to the view after
 * showing a progress indicator.
 */
package pro.prisatra.moviex.presentation.presentation.global

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.filter.LicenseFetcher
import pro.prisatra.moviex.main.FavoritesView

@InjectViewState
class LicensesPresenter(private val interactor: LicenseFetcher) : MvpPresenter<FavoritesView>() {
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * The subscription is added to compositeDisposable, so onDestroy cancels it.
     */
    override fun onFirstViewAttach() {
        // Progress is shown before the request is made. Only the onSuccess path replaces it with
        // the list.
        viewState.showLoadingProgress()
        interactor.getLicenses()
            .subscribeBy(onSuccess = { viewState.showLicenses(it) })
            .addTo(compositeDisposable)
    }
}
