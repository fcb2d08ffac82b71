package pro.prisatra.moviex.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.chips.YearChips

/**
 * Pushes the year chips into the inner list on each bind, as ActionUpdater does for the genre chips.
 */
internal class YearChipsUpdater(private val holder: AdapterDelegateLayoutContainerViewHolder<*>, private val callback: ListDelegationAdapter<List<Any>>) : Function1<List<Any>, Unit> {

    /**
     * Payloads are ignored. Each bind hands the inner adapter the YearChips data list itself, then
     * redraws all of it.
     */
    override fun invoke(payloads: List<Any>) {
        callback.setItems((holder.item as YearChips).data)
        callback.notifyDataSetChanged()
    }
}
