package pro.prisatra.moviex.adapter

import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import f.e.a.f.a
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.entity.app.cache.Movie

/**
 * Reads the bound item as a Movie on every call; the payload list is ignored, so any partial
 * update rebinds all fields.
 */
internal class MovieHeaderBinder(private val holder: a<*>) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        bind(payloads)
    }


    fun bind(payloads: List<Any>) {
        (holder.N(ViewIds.title) as TextView).text = (holder.Q() as Movie).title
        (holder.N(ViewIds.rating) as TextView).text = (holder.Q() as Movie).rating.toString()
        // The same placeholder color serves while loading and on error, so a failed poster looks
        // like an empty slot.
        Picasso.g()
                .j((holder.Q() as Movie).posterUrl)
                .e()
                .d(R.color.image_holder)
                .i(R.color.image_holder)
                .into(holder.N(ViewIds.poster) as ImageView)
    }
}
