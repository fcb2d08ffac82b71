package pro.prisatra.moviex.adapter

import android.widget.TextView
import f.e.a.f.a
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.actor.ActorHeader

/**
 * Name and place of birth are both read from the holder's current item when O runs.
 */
internal object PersonBinder : Function1<a<ActorHeader>, Unit> {
    override fun invoke(holder: a<ActorHeader>) {
        bind(holder)
    }


    fun bind(holder: a<ActorHeader>) {
        holder.O {
            (holder.N(ViewIds.title) as TextView).text = (holder.Q() as ActorHeader).name
            (holder.N(ViewIds.placeOfBirth) as TextView).text = (holder.Q() as ActorHeader).placeOfBirth
        }
    }
}
