/*
 * Copies a License item's title and license text into the two TextViews of the holder's view; a
 * holder item that is not a License makes the cast throw.
 */
package pro.prisatra.moviex.adapter

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.license.License

class LicenseBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>) {
    /**
     * The items list is not read; only the holder's current item is bound.
     */
    fun bind(items: List<Any?>) {
        holder.itemView.findViewById<TextView>(ViewIds.title).text = (holder.item as License).title
        holder.itemView.findViewById<TextView>(ViewIds.license).text = (holder.item as License).license
    }
}
