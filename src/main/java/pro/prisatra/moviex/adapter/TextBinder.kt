package pro.prisatra.moviex.adapter

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.chips.Text

/**
 * The text field is filled inside the bind callback from the holder's current item.
 */
internal object TextBinder : Function1<AdapterDelegateLayoutContainerViewHolder<Text>, Unit> {
    /**
     * Lets the object itself be passed as the delegate's initializer block.
     */
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<Text>) {
        bind(holder)
    }


    /**
     * Runs once per holder. The lambda runs on every bind, so the text comes from the current
     * item.
     */
    fun bind(holder: AdapterDelegateLayoutContainerViewHolder<Text>) {
        holder.bind {
            (holder.findViewById<View>(ViewIds.text) as TextView).text = (holder.item as Text).text
        }
    }
}
