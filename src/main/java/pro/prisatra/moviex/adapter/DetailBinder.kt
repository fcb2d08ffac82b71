package pro.prisatra.moviex.adapter

import android.widget.TextView
import f.e.a.f.a
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.details.Facts

/**
 * Binding is deferred through O, so the fields are filled from the holder's item when that
 * callback runs.
 */
internal object DetailBinder : Function1<a<Facts>, Unit> {
    override fun invoke(holder: a<Facts>) {
        bind(holder)
    }


    fun bind(holder: a<Facts>) {
        holder.O {
            (holder.N(ViewIds.status_text) as TextView).text = (holder.Q() as Facts).status
            (holder.N(ViewIds.release_date_text) as TextView).text = (holder.Q() as Facts).release
            (holder.N(ViewIds.budget_text) as TextView).text = (holder.Q() as Facts).budget
            (holder.N(ViewIds.revenue_text) as TextView).text = (holder.Q() as Facts).revenue
            (holder.N(ViewIds.duration_text) as TextView).text = (holder.Q() as Facts).duration
        }
    }
}
