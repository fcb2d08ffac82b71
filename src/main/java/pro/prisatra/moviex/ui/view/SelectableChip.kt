/*
 * A chip built from an inflated layout whose card and title views are looked up by id on each
 * call. select and deselect recolor both views and set the private activated flag, and the chip
 * starts deselected.
 */
package pro.prisatra.moviex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.util.getColor

class SelectableChip(context: Context, attrs: AttributeSet): RelativeLayout(context, attrs) {

    private var activated = false

    init {
        inflate(context, R.layout.chip_layout, this)

        // This needs the layout inflated just above, since deselect finds the card and title by
        // id.
        this.deselect()
    }

    fun getText(): String {
        val title = this.findViewById<TextView>(ViewIds.title)
        return title.text.toString()
    }

    fun setText(text: String) {
        val title = this.findViewById<TextView>(ViewIds.title)
        title.text = text
    }

    fun select() {
        this.findViewById<CardView>(ViewIds.chip)
                .setCardBackgroundColor(this.getColor(R.color.colorAccent))

        this.findViewById<TextView>(ViewIds.title)
                .setTextColor(this.getColor(R.color.white))

        this.activated = true
    }

    fun deselect() {
        this.findViewById<CardView>(ViewIds.chip)
                .setCardBackgroundColor(this.getColor(R.color.colorPrimary))

        this.findViewById<TextView>(ViewIds.title)
                .setTextColor(this.getColor(R.color.inactive))

        this.activated = false
    }

    fun isActived(): Boolean {
        return this.activated
    }

    fun setActived(actived: Boolean) {
        // Sets only the flag, so it can disagree with the colors shown until select or deselect
        // runs.
        this.activated = actived
    }

    /**
     * Clicks are bound to the inner card, not to this layout, so taps on the card reach the
     * listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        this.findViewById<CardView>(ViewIds.chip)
                .setOnClickListener(listener)
    }

}
