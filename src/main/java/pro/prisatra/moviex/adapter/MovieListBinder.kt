/*
 * Fills a movie-list row's inner horizontal adapter with the Movies item's movies on each bind,
 * then redraws it, ignoring payloads.
 */
package pro.prisatra.moviex.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.details.Movies

class MovieListBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>, private val linker: ListDelegationAdapter<List<Any>>) {
    fun bind(items: List<Any?>) {
        linker.items = (holder.item as Movies).movies
        linker.notifyDataSetChanged()
    }
}
