package pro.prisatra.moviex.adapter

import f.e.a.f.a
import pro.prisatra.moviex.actor.ActorFacts

/**
 * Hands the holder a PersonDetailsBinder built around this same holder, so the binder reads
 * whatever item the holder carries when it runs.
 */
internal object MovieBinder2 : Function1<a<ActorFacts>, Unit> {
    override fun invoke(holder: a<ActorFacts>) {
        bind(holder)
    }


    fun bind(holder: a<ActorFacts>) {
        holder.O(PersonDetailsBinder(holder))
    }
}
