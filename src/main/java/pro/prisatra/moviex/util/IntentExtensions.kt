/*
 * Shows a long toast from an IntentService by moving the call onto the main thread, since the
 * service's work runs on a background thread.
 */
package pro.prisatra.moviex.util

import android.app.IntentService
import android.widget.Toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

fun IntentService.toast(text: String) {
    Observable.just(text)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).show()
                })
}
