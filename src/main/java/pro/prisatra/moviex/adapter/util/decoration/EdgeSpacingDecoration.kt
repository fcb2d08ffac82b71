/*
 * Adds horizontal spacing so the list edges get a full gap and neighbouring items get a half gap
 * each.
 */
package pro.prisatra.moviex.adapter.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalCount = parent.getAdapter()!!.getItemCount()

        val isLastItem = parent.getChildAdapterPosition(view) == totalCount - 1
        val isFirstItem = parent.getChildAdapterPosition(view) == 0

        // With spacing 16 and three items: first gets left 16 and right 8, middle right 8, last
        // right 16, so each inner gap adds up to 8.
        when {
            // A one-item list matches the last-item case first, and gets the left spacing as well.
            isLastItem -> {
                if (isFirstItem) outRect.left = spacing
                outRect.right = spacing
            }
            isFirstItem -> {
                outRect.left = spacing
                outRect.right = spacing / 2
            }
            else -> outRect.right = spacing / 2
        }
    }
}
