/*
 * Counts app launches and controls the rate prompt, both stored in the preference store, and hands
 * navigation and unlock-state queries to the launcher and the unlock source. Each
 * incrementLaunchCount call reads "app_launches" with a default of 0 and writes it back one
 * higher. Both disableRatePrompt and rateApp set "rate_enabled" to false, which
 * shouldShowRatePrompt otherwise reads as true.
 */
package pro.prisatra.moviex.interactor

import android.content.Context
import io.reactivex.Observable
import pro.prisatra.moviex.navigation.IntentLauncher
import pro.prisatra.moviex.prefs.PreferenceStore
import pro.prisatra.moviex.unlock.UnlockSource

class AppLaunchInteractor(
    private val appNavigator: IntentLauncher,
    private val preferencesHelper: PreferenceStore,
    private val unlockerRepository: UnlockSource
) {

    fun incrementLaunchCount() {
        val launches = preferencesHelper.getInt("app_launches", 0) + 1
        preferencesHelper.putValue("app_launches", launches)
    }

    fun openUnlockerStore(context: Context) = appNavigator.openUnlockerStore(context)

    fun sendFeedback(context: Context) = appNavigator.sendFeedback(context)

    fun observeUnlocked(): Observable<Boolean> = unlockerRepository.isUnlocked()

    fun shouldShowRatePrompt(): Boolean = preferencesHelper.getBoolean("rate_enabled", true)

    /**
     * The check uses ==, not >=, so it holds only when the count is exactly 20: at 21 it is false
     * again unless resetLaunchCount sets the count back to 0.
     */
    fun isRateThresholdReached(): Boolean = preferencesHelper.getInt("app_launches", 0) == 20

    fun disableRatePrompt() = preferencesHelper.putValue("rate_enabled", false)

    fun rateApp(context: Context) {
        // The flag is written before the store opens, so the prompt stays off after any rating
        // attempt.
        preferencesHelper.putValue("rate_enabled", false)
        appNavigator.openAppStore(context)
    }

    fun resetLaunchCount() = preferencesHelper.putValue("app_launches", 0)

    fun openTranslationProject(context: Context) = appNavigator.openTranslationProject(context)
}
