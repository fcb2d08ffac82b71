/*
 * Feed screen built on StateFragment that shows the items FeedPresenter pushes, hides a movie when
 * its row is swiped away, and opens a filter bottom sheet from the options menu. updateMovies
 * shows the list and invalidates the menu, which runs onPrepareOptionsMenu again, so the filter
 * item is visible only while the adapter holds items. Tapping the extended FAB asks the presenter
 * for the feed again, and the presenter itself is resolved from Koin through provideFeedPresenter.
 */
package pro.prisatra.moviex.ui.fragment.global

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.adapter.util.SwipeItemTouchCallback
import pro.prisatra.moviex.adapter.util.SwipeListener
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.main.GenreView
import pro.prisatra.moviex.presentation.presentation.global.FeedPresenter
import pro.prisatra.moviex.ui.fragment.StateFragment
import pro.prisatra.moviex.ui.fragment.movie.FeedFilterMovieFragment
import pro.prisatra.moviex.util.getDrawable
import pro.prisatra.moviex.util.toast

class FeedFragment : StateFragment(), GenreView, SwipeListener {

    /**
     * lateinit, so it must be assigned by the presenter binder before any view callback reads it,
     * otherwise access throws.
     */
    @InjectPresenter lateinit var feedPresenter: FeedPresenter

    /**
     * Lazy because getString needs the fragment to be attached to a context, which it is not while
     * fields are initialised.
     */
    private val title: String by lazy { getString(R.string.title_feed) }

    private val filterMenuEnabled = true
    private var isBusy = false
    private var isLoadingState = false

    // Set on the menu being prepared; invalidating here would prepare it again, endlessly.
    private fun hideFilterMenuItem(menu: Menu?) {
        menu?.findItem(R.id.filter)?.let {
            it.isVisible = false
        }
    }

    private fun showFilterMenuItem(menu: Menu?) {
        menu?.findItem(R.id.filter)?.let {
            it.isVisible = true
        }
    }

    override val isHomeButtonEnabled: Boolean get() = isLoadingState

    override val isPaginationEnabled: Boolean get() = isBusy

    override val isOptionsMenuEnabled: Boolean get() = filterMenuEnabled

    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again, so the filter item follows
     * whether the new list is empty.
     */
    override fun updateMovies(list: List<Any>) {
        showItems(list)
        activity?.invalidateOptionsMenu()
    }

    /**
     * The extended FAB is turned off while a refresh runs, and showFab turns it back on.
     * Checking the flag first means each of them changes the FAB only once per transition.
     */
    override fun hideFab() {
        if (isExtendedFabEnabled) {
            isExtendedFabEnabled = false
            hideExtendedFab()
        }
    }

    override fun showFab() {
        if (!isExtendedFabEnabled) {
            isExtendedFabEnabled = true
            showExtendedFab()
        }
    }

    /**
     * Shows StateFragment's stub with a movie icon and the no-feed-items title and message.
     */
    override fun showEmptyView() =
        this.showStub(getDrawable(R.drawable.ic_movie_black_24dp), getString(R.string.error_no_items_title), getString(R.string.error_no_feed_items_message))

    override fun onExtendedFabClick() {
        feedPresenter.showFeed()
    }

    /**
     * The list jumps to its first row and the app bar expands so the toolbar shows again; the safe
     * call skips the expand when the layout has no toolbarContainer.
     */
    override fun scrollToStart() {
        requireView().findViewById<RecyclerView>(ViewIds.content).scrollToPosition(0)
        requireView().findViewById<AppBarLayout>(ViewIds.toolbarContainer)?.setExpanded(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feed_menu, menu)
    }

    /**
     * Clicks are handled only while isOptionsMenuEnabled; home pops the parent back stack and
     * filter opens FeedFilterMovieFragment as a bottom sheet, and the return value always comes
     * from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isOptionsMenuEnabled)
            when (item.itemId) {
                android.R.id.home -> parentFragmentManager.popBackStack()
                R.id.filter -> FeedFilterMovieFragment().show(parentFragmentManager, "Custom Bottom Sheet")
            }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // A null or empty item list hides the filter item; at least one item shows it.
        if (adapter.items != null && adapter.items?.isNotEmpty() == true) {
            showFilterMenuItem(menu)
        } else {
            hideFilterMenuItem(menu)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SwipeItemTouchCallback gets this fragment as its listener, so swipes on the list rows
        // end up in onSwiped.
        ItemTouchHelper(SwipeItemTouchCallback(this)).attachToRecyclerView(requireView().findViewById(ViewIds.content))
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition is NO_POSITION when the holder is not bound to a position, and such
        // swipes are ignored.
        val swipedPosition = viewHolder.adapterPosition
        if (swipedPosition != RecyclerView.NO_POSITION) {
            // Work on a copy of the items so the adapter receives a new list
            val mutableListItems = adapter.items.toMutableList()
            val movie = mutableListItems[swipedPosition]
            // Only Movie rows are hidden; for example, swiping the Movie at position 2 of five
            // items hides it through the presenter, gives the adapter the remaining four and tells
            // RecyclerView that row 2 left.
            if (movie is Movie) {
                actionsPresenter.hideMovie(context, movie)
                mutableListItems.remove(movie)
                adapter.setItems(mutableListItems.toList())
                adapter.notifyItemRemoved(swipedPosition)
                toast(getString(R.string.message_movie_hidden))
            }
        }
    }

    /**
     * The binder calls this to create the presenter; Koin resolves FeedPresenter with no qualifier
     * and no parameters.
     */
    @ProvidePresenter
    fun provideFeedPresenter(): FeedPresenter = AppModule.getKoin().get(FeedPresenter::class, null, null)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the lazily loaded feed title.
     */
    override val appTitle: String get() = title
}
