/*
 * Loads a YouTube thumbnail for the holder's Video into its image view. It tries the maxresdefault
 * image first, then hqdefault if that fails.
 */
package pro.prisatra.moviex.adapter

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.details.Video

internal class VideoThumbnailLoader(private val holder: AdapterDelegateLayoutContainerViewHolder<*>) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        bind(payloads)
    }


    fun bind(payloads: List<Any>) {
        // The video id in the URL comes from the holder's current item. A placeholder color shows
        // while loading and on failure, and fit scales the image to the view's size.
        Picasso.get()
                .load("https://img.youtube.com/vi/${(holder.item as Video).youtubeId}/maxresdefault.jpg")
                .placeholder(R.color.image_holder)
                .error(R.color.image_holder)
                .fit()
                .into(
                        holder.findViewById<View>(ViewIds.video) as ImageView,
                        object : Callback {
                            // There is nothing more to do, since the image is already in the view.
                            override fun onSuccess() {}

                            // Falls back to the lower resolution thumbnail when the full size one fails to load
                            override fun onError(exception: Exception) {
                                // This second request targets the same view and has no callback,
                                // so if it also fails the error color stays.
                                Picasso.get()
                                        .load("https://img.youtube.com/vi/${(holder.item as Video).youtubeId}/hqdefault.jpg")
                                        .placeholder(R.color.image_holder)
                                        .error(R.color.image_holder)
                                        .fit()
                                        .into(holder.findViewById<View>(ViewIds.video) as ImageView)
                            }
                        }
                )
    }
}
