/*
 * Supplies RxJava's Android main-thread scheduler and its shared I/O scheduler as the running
 * app's SchedulerProvider.
 */
package pro.prisatra.moviex.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulers : SchedulerProvider {
  override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

  override fun io(): Scheduler = Schedulers.io()
}
