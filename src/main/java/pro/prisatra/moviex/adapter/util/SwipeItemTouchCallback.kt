/*
 * Lets RecyclerView rows be swiped left or right but never dragged, and passes each completed
 * swipe with its direction to a SwipeListener.
 */
package pro.prisatra.moviex.adapter.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeItemTouchCallback(private val listener: SwipeListener) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
        val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // Zero drag flags mean no reordering, so onMove is never expected to succeed.
        val dragFlags = 0
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwiped(vh, direction)
    }
}
