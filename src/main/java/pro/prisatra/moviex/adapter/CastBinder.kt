package pro.prisatra.moviex.adapter

import android.widget.TextView
import f.e.a.f.a
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.chips.Text

/**
 * The text field is filled inside the O callback from the holder's current item.
 */
internal object CastBinder : Function1<a<Text>, Unit> {
    override fun invoke(holder: a<Text>) {
        bind(holder)
    }


    fun bind(holder: a<Text>) {
        holder.O {
            (holder.N(ViewIds.text) as TextView).text = (holder.Q() as Text).text
        }
    }
}
