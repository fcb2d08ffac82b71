/*
 * Binds the compact movie card used inside horizontal sublists: the title, the rating as text and
 * a Picasso poster, all read from holder.item cast to Movie. As a Function1 it is passed straight
 * to bind, so invoke runs on every bind and the payloads are ignored.
 */
package pro.prisatra.moviex.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.entity.app.cache.Movie

internal class SmallMovieBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        bind(payloads)
    }


    fun bind(payloads: List<Any>) {
        (holder.findViewById<View>(ViewIds.title) as TextView).text = (holder.item as Movie).title
        (holder.findViewById<View>(ViewIds.rating) as TextView).text = (holder.item as Movie).rating.toString()
        // The same placeholder color shows while loading and after an error.
        Picasso.get()
                .load((holder.item as Movie).poster)
                .fit()
                .placeholder(R.color.image_holder)
                .error(R.color.image_holder)
                .into(holder.findViewById<View>(ViewIds.poster) as ImageView)
    }
}
