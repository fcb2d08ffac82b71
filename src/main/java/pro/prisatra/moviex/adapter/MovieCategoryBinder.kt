/*
 * Binds a category section: it sets the title, replaces the inner adapter's items with the
 * category's content, and redraws the whole inner list, ignoring payloads.
 */
package pro.prisatra.moviex.adapter

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.details.MovieCategory

class MovieCategoryBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>, private val linker: ListDelegationAdapter<List<Any>>) {
    fun bind(items: List<Any?>) {
        holder.itemView.findViewById<TextView>(ViewIds.title).text = (holder.item as MovieCategory).title
        linker.items = (holder.item as MovieCategory).content
        linker.notifyDataSetChanged()
    }
}
