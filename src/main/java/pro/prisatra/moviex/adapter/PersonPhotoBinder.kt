/*
 * Shows an Actor's name and loads its photo with Picasso into the holder's ImageView, cropped to
 * fill and given rounded corners.
 */
package pro.prisatra.moviex.adapter

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.squareup.picasso.Picasso
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.adapter.util.RoundedCornerTransform
import pro.prisatra.moviex.details.Actor

class PersonPhotoBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>) {
    fun bind(items: List<Any?>) {
        holder.itemView.findViewById<TextView>(ViewIds.name).text = (holder.item as Actor).name
        Picasso.get()
                .load((holder.item as Actor).photo)
                .apply {
                    transform(RoundedCornerTransform())
                    centerCrop()
                    // The same colour fills the view while loading and after a failed load, so a
                    // missing photo leaves a plain block.
                    placeholder(R.color.image_holder)
                    error(R.color.image_holder)
                    // fit() waits until the ImageView is measured and resizes to its bounds, which
                    // centerCrop needs in order to crop.
                    fit()
                }
                .into(holder.itemView.findViewById<ImageView>(ViewIds.photo))
    }
}
