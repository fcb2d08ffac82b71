package pro.prisatra.moviex.adapter

import android.widget.TextView
import f.e.a.f.a
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.chips.Title

/**
 * The title view is filled from the holder's Title item inside the O callback.
 */
internal object ReviewBinder : Function1<a<Title>, Unit> {
    override fun invoke(holder: a<Title>) {
        bind(holder)
    }


    fun bind(holder: a<Title>) {
        holder.O {
            (holder.N(ViewIds.title) as TextView).text = (holder.Q() as Title).text
        }
    }
}
