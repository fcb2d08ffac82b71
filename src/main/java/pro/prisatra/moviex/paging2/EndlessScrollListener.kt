package pro.prisatra.moviex.paging2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Triggers onLoadMore once the last visible position comes within visibleThreshold of the item
 * count, then waits for the count to grow before triggering again.
 */
abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    // The minimum amount of items to have below your current scroll position before loading more.
    private var visibleThreshold: Int = 5
    // The page index to return to when the list is reset
    private var startingPage: Int = 0
    // The current page we are on
    private var currentPage: Int = 0
    // The total number of items in the dataset after the last load
    private var previousTotal: Int = 0
    // True if we are still waiting for the last set of data to load.
    private var loading: Boolean = true
    // Sets the RecyclerView.LayoutManager used in the recycler view
    private var layoutManager: RecyclerView.LayoutManager = layoutManager

    /**
     * Returns the largest entry, which for a staggered grid is the lowest visible item across all
     * spans; an empty array yields 0.
     */
    fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in 0..lastVisibleItemPositions.size - 1) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }

        }
        return maxSize
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount

        var lastVisibleItemPosition = 0

        // StaggeredGridLayoutManager is tested first; GridLayoutManager must come before
        // LinearLayoutManager because it is a subclass of it.
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Passing null makes the layout manager allocate an array with one entry per span.
                val storePosition = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                // get maximum element within the list
                lastVisibleItemPosition = findMaxPosition(storePosition)
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            // A shrinking count is treated as a reset, so paging restarts from startingPage.
            currentPage = startingPage
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                // On an empty list, loading stays true until items arrive, so no page is requested
                // before the first load fills it.
                loading = true
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotal) {
            // Growth in the count marks the pending load as finished, e.g. 20 items becoming 40
            // clears loading and stores 40.
            loading = false
            previousTotal = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Set after the call so onLoadMore fires only once per page until the count grows
            // again.
            loading = true
        }

    }


    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView)

}
