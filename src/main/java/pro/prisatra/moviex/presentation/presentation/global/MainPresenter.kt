/*
 * Drives the WelcomeView of the main screen. It forwards Context-based actions to
 * AppLaunchInteractor, switches between the movies and feed screens, and handles the rate-app
 * dialog. On first attach it shows the movies screen, follows the unlocked state to show or hide
 * ads, and either shows the rate dialog or counts another launch.
 */
package pro.prisatra.moviex.presentation.presentation.global

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.interactor.AppLaunchInteractor
import pro.prisatra.moviex.main.WelcomeView

@InjectViewState
class MainPresenter(private val interactor: AppLaunchInteractor) : MvpPresenter<WelcomeView>() {
    private val compositeDisposable = CompositeDisposable()

    fun openUnlockerStore(context: Context) {
        interactor.openUnlockerStore(context)
    }

    fun attachFeed() {
        viewState.attachFeed()
    }

    fun sendFeedback(context: Context) {
        interactor.sendFeedback(context)
    }

    fun attachMovies() {
        viewState.attachMovies()
    }

    /**
     * Each rate-dialog action hides the dialog first and then records the choice through the
     * interactor.
     */
    fun disableRatePrompt() {
        viewState.hideGpDialog()
        interactor.disableRatePrompt()
    }

    fun rateApp(context: Context) {
        viewState.hideGpDialog()
        interactor.rateApp(context)
    }

    fun resetLaunchCount() {
        viewState.hideGpDialog()
        interactor.resetLaunchCount()
    }

    fun openTranslationProject(context: Context) {
        interactor.openTranslationProject(context)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun onFirstViewAttach() {
        viewState.attachMovies()
        // distinctUntilChanged skips repeated unlocked values, so ad visibility changes only when
        // the state does. On error the ads and the ad-free menu item are shown, the same as in the
        // locked case.
        interactor.observeUnlocked()
            .distinctUntilChanged()
            .subscribeBy(
                onNext = {
                    if (it) {
                        viewState.hideAd()
                        viewState.hideAdFreeMenuItem()
                    } else {
                        viewState.showAd()
                        viewState.showAdFreeMenuItem()
                    }
                },
                onError = {
                    viewState.showAd()
                    viewState.showAdFreeMenuItem()
                }
            )
            .addTo(compositeDisposable)

        // The rate dialog is considered only while prompting is enabled. Below the threshold, this
        // launch is counted instead.
        if (interactor.shouldShowRatePrompt()) {
            if (interactor.isRateThresholdReached()) {
                viewState.showGpDialog()
            } else {
                interactor.incrementLaunchCount()
            }
        }
    }
}
