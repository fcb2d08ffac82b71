package pro.prisatra.moviex.util

import android.app.IntentService
import android.widget.Toast
import h.a.n

fun IntentService.toast(text: String) {
    // Posts the toast on the observer's scheduler, since a toast must be shown from a thread with
    // a looper.
    n.just(text)
        .observeOn(h.a.b0.b.a.a())
                .subscribe({
                    Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).show()
                })
}
