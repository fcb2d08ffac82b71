package pro.prisatra.moviex.adapter

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import f.e.a.f.a
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.details.Video2

/**
 * The thumbnail URL is built from the item's youtubeId, so an empty id gives a URL that fails and
 * takes the fallback path.
 */
internal class VideoThumbnailLoader(private val holder: a<*>) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        bind(payloads)
    }


    fun bind(payloads: List<Any>) {
        // The full-resolution image is tried first; the callback below retries at a lower size
        // only if this load errors.
        Picasso.g()
                .j("https://img.youtube.com/vi/${(holder.Q() as Video2).youtubeId}/maxresdefault.jpg")
                .d(R.color.image_holder)
                .i(R.color.image_holder)
                .e()
                .into(
                        holder.N(ViewIds.video) as ImageView,
                        object : Callback {
                            // Nothing more to do once the first image has loaded.
                            override fun onSuccess() {}

                            // Falls back to the lower resolution thumbnail when the full size one fails to load
                            override fun onError(exception: Exception) {
                                // The retry has no callback, so if it also fails the error
                                // placeholder stays shown.
                                Picasso.g()
                                        .j("https://img.youtube.com/vi/${(holder.Q() as Video2).youtubeId}/hqdefault.jpg")
                                        .d(R.color.image_holder)
                                        .i(R.color.image_holder)
                                        .e()
                                        .into(holder.N(ViewIds.video) as ImageView)
                            }
                        }
                )
    }
}
