/*
 * Binds an actor-facts row. As a one-argument function it can be passed straight to the delegate
 * DSL, and invoke registers PersonDetailsBinder's bind as the holder's callback.
 */
package pro.prisatra.moviex.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.actor.ActorFacts

internal object ActorFactsBinder : Function1<AdapterDelegateLayoutContainerViewHolder<ActorFacts>, Unit> {
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<ActorFacts>) {
        bind(holder)
    }


    fun bind(holder: AdapterDelegateLayoutContainerViewHolder<ActorFacts>) {
        holder.bind(PersonDetailsBinder(holder)::bind)
    }
}
