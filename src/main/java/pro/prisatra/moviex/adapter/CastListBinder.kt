/*
 * Fills a cast row's inner horizontal adapter. On each bind it replaces the adapter's items with
 * the holder's Actors list and redraws it, ignoring the payloads.
 */
package pro.prisatra.moviex.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.details.Actors

class CastListBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>, private val linker: ListDelegationAdapter<List<Any>>) {
    fun bind(items: List<Any?>) {
        linker.items = (holder.item as Actors).actors
        linker.notifyDataSetChanged()
    }
}
