/*
 * Binds a Chip item's title and selection state onto the SelectableChip in the holder's view,
 * casting the holder's item to Chip.
 */
package pro.prisatra.moviex.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.chips.Chip
import pro.prisatra.moviex.ui.view.SelectableChip

class FilterChipBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>) {
    fun bind(items: List<Any>) {
        holder.itemView.findViewById<SelectableChip>(ViewIds.filter_chip).apply {
            setText((holder.item as Chip).title)
            // Both branches are set explicitly, so a reused view never keeps the selection of a
            // previous chip.
            if ((holder.item as Chip).isSelected) select() else deselect()
        }
    }
}
