/*
 * Reports as a stream whether the app counts as unlocked. For that, a package named
 * pro.prisatra.moviex.unlocker must be installed, and its installer must be one of two listed
 * store packages. isUnlocked wraps both checks in a deferred callable, runs each check on the io
 * scheduler and delivers the Boolean on the main thread. The stream emits one value per check and
 * never completes on its own, so subscribers have to dispose it.
 */
package pro.prisatra.moviex.unlock

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import io.reactivex.Observable
import pro.prisatra.moviex.scheduler.SchedulerProvider

class UnlockChecker(private val context: Context, private val schedulers: SchedulerProvider) : UnlockSource {
    companion object {
        private val UNLOCKER_PACKAGE = "pro.prisatra.moviex.unlocker"
    }

    // repeat() resubscribes as soon as each check completes, so the state is re-checked continuously
    override fun isUnlocked(): Observable<Boolean> {
        return Observable.defer {
            Observable.fromCallable {
                // The && skips the installer lookup when the package is absent.
                hasUnlockerPackage() && hasTrustedInstaller()
            }
        }.repeat()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
    }

    private fun hasUnlockerPackage(): Boolean {
        val pm = context.packageManager
        var unlockerPackageInfo: PackageInfo? = null

        // getPackageInfo throws NameNotFoundException for a package that is not installed. The
        // empty catch turns that into a null result, so the method returns false instead of
        // failing.
        try {
            unlockerPackageInfo = pm.getPackageInfo("pro.prisatra.moviex.unlocker", 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return unlockerPackageInfo != null
    }

    private fun hasTrustedInstaller(): Boolean {
        val trustedPackages = listOf("com.android.vending", "com.google.android.feedback")
        // Returns null when the package is not installed or no installer was recorded; the null
        // check below makes both cases false.
        val installer = context.packageManager.getInstallerPackageName(UNLOCKER_PACKAGE)

        return installer != null && trustedPackages.contains(installer)
    }
}
