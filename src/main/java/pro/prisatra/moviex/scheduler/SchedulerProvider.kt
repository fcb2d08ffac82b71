/*
 * Names the two schedulers Rx work uses, so other implementations can be swapped in.
 */
package pro.prisatra.moviex.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {
  fun mainThread(): Scheduler

  fun io(): Scheduler
}
