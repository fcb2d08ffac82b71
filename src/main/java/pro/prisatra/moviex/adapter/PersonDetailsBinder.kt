/*
 * Fills the birthday, deathday and gender rows from an ActorFacts item, showing a dash wherever a
 * value is empty or not recognised.
 */
package pro.prisatra.moviex.adapter

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.actor.ActorFacts
import pro.prisatra.moviex.util.toFormattedDate
import java.util.Locale

class PersonDetailsBinder(private val holder: AdapterDelegateLayoutContainerViewHolder<*>) {
    fun bind(items: List<Any?>) {
        // An empty birthday shows "-" and is never passed to toFormattedDate; a non-empty one is
        // formatted with the device's default locale.
        if (((holder.item as ActorFacts).birthday).isNotEmpty()) holder.itemView.findViewById<TextView>(ViewIds.birthday_text).text = (holder.item as ActorFacts).birthday.toFormattedDate(locale = Locale.getDefault())
        else holder.itemView.findViewById<TextView>(ViewIds.birthday_text).text = "-"
        // Deathday follows the same rule, so an empty deathday shows "-".
        if (((holder.item as ActorFacts).deathday).isNotEmpty()) holder.itemView.findViewById<TextView>(ViewIds.deathday_text).text = (holder.item as ActorFacts).deathday.toFormattedDate(locale = Locale.getDefault())
        else holder.itemView.findViewById<TextView>(ViewIds.deathday_text).text = "-"
        // Code 1 maps to the female string and 2 to the male string; any other value, such as 0 or
        // 3, shows "-".
        val gender = when ((holder.item as ActorFacts).gender) {
            1 -> holder.getString(R.string.gender_female)
            2 -> holder.getString(R.string.gender_male)
            else -> "-"
        }
        holder.itemView.findViewById<TextView>(ViewIds.gender_text).text = gender
    }
}
