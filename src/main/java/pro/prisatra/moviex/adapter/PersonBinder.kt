/*
 * Shows an actor header's name and place of birth in two text views of the holder.
 */
package pro.prisatra.moviex.adapter

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.actor.ActorHeader

/**
 * Name and place of birth are both read from the holder's current item when bind runs.
 */
internal object PersonBinder : Function1<AdapterDelegateLayoutContainerViewHolder<ActorHeader>, Unit> {
    /**
     * Implementing Function1 lets the object be passed straight to the delegate as its binding
     * function.
     */
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<ActorHeader>) {
        bind(holder)
    }


    fun bind(holder: AdapterDelegateLayoutContainerViewHolder<ActorHeader>) {
        // The block runs on every bind, so both views always reflect the holder's current item.
        holder.bind {
            (holder.findViewById<View>(ViewIds.title) as TextView).text = (holder.item as ActorHeader).name
            (holder.findViewById<View>(ViewIds.placeOfBirth) as TextView).text = (holder.item as ActorHeader).placeOfBirth
        }
    }
}
