/*
 * Sets each item's right offset to the spacing value, after checking whether the item is last in
 * the adapter.
 */
package pro.prisatra.moviex.adapter.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ConditionalSpacingDecoration(private val spacing: Int, private val applyToNonLast: Boolean = true) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Throws if no adapter is attached; with zero items and an unattached view, position -1
        // still counts as last.
        val totalCount = parent.getAdapter()!!.getItemCount()

        val isLastItem = parent.getChildAdapterPosition(view) == totalCount - 1

        when {
            !isLastItem && applyToNonLast -> outRect.right = spacing
            else -> outRect.right = spacing
        }
    }
}
