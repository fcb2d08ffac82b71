/*
 * Adds bottom space only under the adapter's last item, leaving every other item's offsets
 * unchanged.
 */
package pro.prisatra.moviex.adapter.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LastItemBottomSpacing(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val totalItems = parent.getAdapter()!!.getItemCount()

        val isLastItem = itemPosition == totalItems - 1

        when {
            // The extra 8 is added in raw pixels, so spacing 16 gives a bottom offset of 24.
            isLastItem -> outRect.bottom = spacing + 8
        }
    }
}
