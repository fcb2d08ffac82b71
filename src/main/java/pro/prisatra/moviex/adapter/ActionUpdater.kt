/*
 * Refreshes a nested delegation adapter from the bound holder's GenreChips item: each call
 * replaces the adapter's items with that item's data and then redraws the whole list.
 */
package pro.prisatra.moviex.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.chips.GenreChips

internal class ActionUpdater(private val holder: AdapterDelegateLayoutContainerViewHolder<*>, private val callback: ListDelegationAdapter<List<Any>>) : Function1<List<Any>, Unit> {

    override fun invoke(payloads: List<Any>) {
        bind(payloads)
    }

    fun bind(payloads: List<Any>) {
        // The payloads are ignored, so even a partial rebind does a full reset.
        callback.setItems((holder.item as GenreChips).data)
        // Runs after setItems so it acts on the data just passed in.
        callback.notifyDataSetChanged()
    }
}
