package pro.prisatra.moviex.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.details.Videos

class ListRefresher(val h: AdapterDelegateLayoutContainerViewHolder<*>, val ivRelated: ListDelegationAdapter<List<Any>>) {
    fun refresh(ids: List<Any?>) {
        // The cast throws if the holder's model is not a Videos; the ids argument is never
        // read.
        ivRelated.setItems((h.item as Videos).videos)
        ivRelated.notifyDataSetChanged()
    }
}
