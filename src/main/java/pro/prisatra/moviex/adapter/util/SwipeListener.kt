package pro.prisatra.moviex.adapter.util

import androidx.recyclerview.widget.RecyclerView

interface SwipeListener {
    /**
     * direction holds the ItemTouchHelper flag of the swipe, LEFT or RIGHT.
     */
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
}
