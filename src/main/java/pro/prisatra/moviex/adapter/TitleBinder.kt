package pro.prisatra.moviex.adapter

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.chips.Title

/**
 * The title view is filled from the holder's Title item inside the bind callback.
 */
internal object TitleBinder : Function1<AdapterDelegateLayoutContainerViewHolder<Title>, Unit> {
    /**
     * Lets the object itself be passed as the delegate's initializer block.
     */
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<Title>) {
        bind(holder)
    }


    /**
     * Runs once per holder. The lambda runs on every bind, so the title comes from the current
     * item.
     */
    fun bind(holder: AdapterDelegateLayoutContainerViewHolder<Title>) {
        holder.bind {
            (holder.findViewById<View>(ViewIds.title) as TextView).text = (holder.item as Title).text
        }
    }
}
