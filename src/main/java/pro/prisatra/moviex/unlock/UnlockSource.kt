/*
 * Abstracts the unlock state as an Observable of Booleans, implemented by UnlockChecker.
 */
package pro.prisatra.moviex.unlock

import io.reactivex.Observable

interface UnlockSource {
    fun isUnlocked(): Observable<Boolean>
}
