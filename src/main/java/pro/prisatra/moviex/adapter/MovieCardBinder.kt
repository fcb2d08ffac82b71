/*
 * Fills a movie card from the holder's current item: the text fields, the rating as text, both
 * LikeButton states and a Picasso-loaded poster. It casts holder.item to Movie on each use, so
 * only Movie items may reach it. Payloads are ignored, and every bind rewrites all views.
 */
package pro.prisatra.moviex.adapter

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.like.LikeButton
import com.squareup.picasso.Picasso
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.entity.app.cache.Movie

class MovieCardBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>) {
    fun bind(items: List<Any?>) {
        holder.itemView.findViewById<TextView>(ViewIds.title).text = (holder.item as Movie).title
        holder.itemView.findViewById<TextView>(ViewIds.description).text = (holder.item as Movie).description
        holder.itemView.findViewById<TextView>(ViewIds.genre).text = (holder.item as Movie).genre
        holder.itemView.findViewById<TextView>(ViewIds.rating).text = (holder.item as Movie).rating.toString()
        // The toggle states are restored from the model so a recycled card does not keep the
        // previous movie's like or favorite.
        holder.itemView.findViewById<LikeButton>(ViewIds.like_action).isLiked = (holder.item as Movie).liked
        holder.itemView.findViewById<LikeButton>(ViewIds.favorite_action).isLiked = (holder.item as Movie).favorite
        Picasso.get()
                .load((holder.item as Movie).poster)
                .apply {
                    // fit scales the image to the ImageView bounds. The same color covers both
                    // loading and a failed load.
                    fit()
                    placeholder(R.color.image_holder)
                    error(R.color.image_holder)
                }
                .into(holder.itemView.findViewById<ImageView>(ViewIds.poster))
    }
}
