/*
 * Fills a detail row's five text views (status, release date, budget, revenue and duration) from
 * the holder's Facts item.
 */
package pro.prisatra.moviex.adapter

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.details.Facts

/**
 * Binding is deferred through bind, so the fields are filled from the holder's item when that
 * callback runs.
 */
internal object DetailBinder : Function1<AdapterDelegateLayoutContainerViewHolder<Facts>, Unit> {
    /**
     * Implementing Function1 lets the object itself be handed over as the binding function.
     */
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<Facts>) {
        bind(holder)
    }


    fun bind(holder: AdapterDelegateLayoutContainerViewHolder<Facts>) {
        // Only registers the block; each time the holder binds, it reads the current item and
        // overwrites all five views, so a recycled holder never keeps old text.
        holder.bind {
            (holder.findViewById<View>(ViewIds.status_text) as TextView).text = (holder.item as Facts).status
            (holder.findViewById<View>(ViewIds.release_date_text) as TextView).text = (holder.item as Facts).release
            (holder.findViewById<View>(ViewIds.budget_text) as TextView).text = (holder.item as Facts).budget
            (holder.findViewById<View>(ViewIds.revenue_text) as TextView).text = (holder.item as Facts).revenue
            (holder.findViewById<View>(ViewIds.duration_text) as TextView).text = (holder.item as Facts).duration
        }
    }
}
