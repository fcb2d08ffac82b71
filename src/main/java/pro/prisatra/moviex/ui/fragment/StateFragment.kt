/*
 * A base Moxy fragment for screens built on one shared layout: a collapsing toolbar, an optional
 * floating search bar, an extended button, a RecyclerView list, and progress and stub views.
 * Subclasses turn features on through open flags. onViewCreated reads those flags to wire the
 * toolbar, search, scroll listeners and the delegation adapter, and onDestroyView reads them again
 * to undo the drawer attachment. Typed queries go to the suggestions presenter, which answers
 * through showSuggestions. Row, suggestion and search actions navigate by replacing R.id.container
 * and pushing onto the back stack, while like and watchlist taps go to the actions presenter.
 */
package pro.prisatra.moviex.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_main.drawerLayout
import kotlinx.android.synthetic.main.state_fragment.*
import moxy.MvpAppCompatActivity
import moxy.MvpAppCompatFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.koin.android.ext.android.inject
import pro.prisatra.moviex.R
import pro.prisatra.moviex.adapter.ListItemDelegates
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.details.MovieSuggestion
import pro.prisatra.moviex.movies.view.SuggestionsView
import pro.prisatra.moviex.paging2.EndlessScrollListener
import pro.prisatra.moviex.presentation.presentation.movie.MovieActionsPresenter
import pro.prisatra.moviex.presentation.presentation.movie.MovieSearchSuggestionsPresenter
import pro.prisatra.moviex.ui.activity.MainActivity
import pro.prisatra.moviex.ui.fragment.global.LicenseDetailFragment
import pro.prisatra.moviex.ui.fragment.movie.InfoMovieFragment
import pro.prisatra.moviex.ui.fragment.movie.SearchMovieFragment
import pro.prisatra.moviex.util.doOnEnd
import pro.prisatra.moviex.util.gone
import pro.prisatra.moviex.util.animation
import pro.prisatra.moviex.util.show
import pro.prisatra.moviex.util.startOn
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The fragment registers itself as the search query listener and as the app bar offset listener,
 * so those callbacks are declared here rather than in subclasses.
 */
abstract class StateFragment : MvpAppCompatFragment(), MvpView, SuggestionsView, FloatingSearchView.OnQueryChangeListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Only has an effect when isSearchEnabled is also true. It is read at setup and again at
     * teardown, so it must return the same value both times for the detach to match the attach.
     */
    open val isDrawerAttached: Boolean
        get() = false
    open val isSearchEnabled: Boolean
        get() = false
    /**
     * Unlike the other flags this is a var, and it is read on every scroll event, so changing it
     * takes effect from the next scroll.
     */
    open var isExtendedFabEnabled: Boolean = false
    /**
     * Read once in setupAdapter, so changing it after the view is created has no effect until the
     * view is rebuilt.
     */
    open val isPaginationEnabled: Boolean
        get() = true
    /**
     * Gates setHasOptionsMenu and the home-button handling. Together with isHomeButtonEnabled it
     * also decides whether the up arrow is shown.
     */
    open val isOptionsMenuEnabled: Boolean
        get() = false
    open val isHomeButtonEnabled: Boolean
        get() = true
    /**
     * Lazy because getString needs an attached context. It is first read in setupToolbar.
     */
    open val appTitle: String by lazy { getString(R.string.app_name) }

    val picasso: Picasso by inject()

    /**
     * The cast throws if the host is not MainActivity. It is only evaluated when the drawer flag
     * is set.
     */
    private val mainActivity: MainActivity by lazy { activity as MainActivity }

    /**
     * Assigned at the end of onViewCreated, so calling showItems before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListDelegationAdapter<List<Any>>

    @InjectPresenter
    lateinit var movieSearchSuggestionsPresenter: MovieSearchSuggestionsPresenter
    @ProvidePresenter
    fun provideSuggestionsPresenter(): MovieSearchSuggestionsPresenter = inject<MovieSearchSuggestionsPresenter>().value

    @InjectPresenter
    lateinit var actionsPresenter: MovieActionsPresenter
    /**
     * Resolved from AppModule's Koin instance, whereas the suggestions presenter uses the
     * fragment's own inject delegate.
     */
    @ProvidePresenter
    fun provideActionsPresenter(): MovieActionsPresenter = AppModule.getKoin().get<MovieActionsPresenter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.state_fragment, container, false).apply {
                // Sets the whole activity window so that the search keyboard neither resizes nor
                // pans the layout. Nothing shown here restores the previous mode.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }

    override fun onDestroyView() {
        super.onDestroyView()
        if(isSearchEnabled && isDrawerAttached) {
            floatingSearchView.detachNavigationDrawerFromMenuButton(mainActivity.drawerLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(isOptionsMenuEnabled)
            when (item.itemId) {
                // Up pops this screen off the back stack. The result is still taken from super, so
                // the event is not reported as consumed here.
                android.R.id.home -> parentFragmentManager.popBackStack()
            }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        if(isSearchEnabled) {
            setupSearchView()
        }
        setHasOptionsMenu(isOptionsMenuEnabled)
        // Any downward scroll hides the toolbar and the button. An upward scroll shows the toolbar
        // for any dy of zero or less, but shows the button only past 30 px. For example, dy = -10
        // reveals only the toolbar, while dy = -40 reveals both.
        content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // Scroll Down
                    if (isExtendedFabEnabled) {
                        // The isShown checks keep each animation from restarting on every scroll
                        // frame.
                        if (extendedFab?.isShown == true) {
                            hideExtendedFab()
                        }
                    }
                    if (toolbarContainer?.isShown == true) {
                        toolbarContainer?.gone()
                    }
                } else {
                    // Scroll Up
                    if (abs(dy) > 30) {
                        if (isExtendedFabEnabled) {
                            if (extendedFab?.isShown == false) {
                                showExtendedFab()
                            }
                        }
                    }
                    if (toolbarContainer?.isShown == false) {
                        toolbarContainer?.show()
                    }
                }
            }
        })

        // The listener is set even when the button is disabled. The default handler does nothing.
        extendedFab.setOnClickListener { onExtendedFabClick() }
        setupAdapter()
    }

    open fun onExtendedFabClick() {}

    private fun setupToolbar() {
        val appCompatActivity = activity as MvpAppCompatActivity
        toolbar.title = appTitle
        appCompatActivity.setSupportActionBar(toolbar)
        // Lets onOffsetChanged move the search bar in step with the collapsing app bar.
        toolbarContainer.addOnOffsetChangedListener(this)
        if(isOptionsMenuEnabled && isHomeButtonEnabled) {
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupSearchView() {
        if(isDrawerAttached) {
            floatingSearchView.attachNavigationDrawerToMenuButton(mainActivity.drawerLayout)
        }
        floatingSearchView.show()
        floatingSearchView.setOnQueryChangeListener(this)
        floatingSearchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {
                searchSuggestion?.let { openSuggestion(it) }

            }

            override fun onSearchAction(currentQuery: String?) {
                currentQuery?.let { openSearchResults(it) }
            }
        })
        // Rows are reused. On the first bind the custom layout is inflated, tagged and put in
        // place of the row's default children. Later binds find it by that tag instead of
        // inflating again.
        floatingSearchView.setOnBindSuggestionCallback { suggestionView, leftIcon, textView, item, itemPosition ->
            val suggestion = item as MovieSuggestion
            val suggestionItem = suggestionView.findViewWithTag<View>("suggestion")?: run {
                val layout = suggestionView as LinearLayout
                LayoutInflater.from(suggestionView.context).inflate(R.layout.suggestion_list_item, layout, false).apply {
                    tag = "suggestion"
                    layout.removeAllViews()
                    layout.addView(this)
                }
            }

            val title = suggestionItem.findViewById<TextView>(R.id.title)
            val subtitle = suggestionItem.findViewById<TextView>(R.id.subtitle)

            // Rebind only when the row shows another suggestion
            if(title.text != suggestion.movieTitle || subtitle.text != suggestion.genre) {
                title.text = suggestion.movieTitle
                subtitle.text = suggestion.genre

                val poster = suggestionItem.findViewById<ImageView>(R.id.poster)

                // fit() defers the load until the poster view is measured, then scales the image
                // to its bounds.
                picasso.load(suggestion.posterPath).apply {
                    fit()
                }.into(poster)

                suggestionView.setOnClickListener { openSuggestion(item) }
            }
        }
        // Throws if the fragment has no activity. With a density of 2.75, the container becomes
        // 198 px tall and the toolbar 176 px. These heights are applied only when search is
        // enabled.
        val scale = activity?.resources?.displayMetrics?.density!!

        toolbarContainer.layoutParams.height = (72 * scale).roundToInt()
        toolbar.layoutParams.height = (64 * scale).roundToInt()
    }

    private fun setupAdapter() {
        // The movie delegate takes five callbacks in this order: open, like, dislike, add to
        // watchlist, remove from watchlist. Each action callback updates the item's flag after
        // calling the presenter and does not notify the adapter.
        adapter = ListDelegationAdapter(
                ListItemDelegates.movieDelegate(
                        {
                            showMovieInfo(it.id)
                        },
                        {
                            actionsPresenter.likeMovie(activity, it)
                            it.liked = true
                        },
                        {
                            actionsPresenter.dislikeMovie(activity, it)
                            it.liked = false
                        },
                        {
                            actionsPresenter.addToWatchlist(it)
                            it.favorite = true
                        },
                        {
                            actionsPresenter.removeFromWatchlist(it)
                            it.favorite = false
                        }
                ),
                ListItemDelegates.licenseDelegate {
                    // LicenseDetailFragment receives the license under the "type" key.
                    val args = Bundle().apply { putString("type", it.license) }
                    val fragment = LicenseDetailFragment().apply { arguments = args }
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.container, fragment)
                        addToBackStack(null)
                        commit()
                    }
                },
                ListItemDelegates.sectionDelegate(
                        {
                            showMovieInfo(it.id)
                        },
                        {
                            // The section supplies the fragment to show, and its title names the
                            // back stack entry.
                            parentFragmentManager.beginTransaction().apply {
                                replace(R.id.container, it.action)
                                addToBackStack(it.title)
                                commit()
                            }
                        }
                )
        )
        val layoutManager = LinearLayoutManager(requireContext())
        content.layoutManager = layoutManager
        if(isPaginationEnabled) {
            // The pagination listener only forwards to onLoadMore, which does nothing unless a
            // subclass overrides it.
            content.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    this@StateFragment.onLoadMore()
                }
            })
        }
        content.adapter = adapter
        content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Cut a fling short as soon as the list starts settling
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Stopping on the settling state also halts any other scroll that enters that
                    // state, not only flings, so the list moves only while it is being dragged.
                    content.stopScroll()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    open fun onLoadMore() {}

    override fun onSearchTextChanged(oldQuery: String?, newQuery: String?) {
        // A null new query is ignored. Trimming keeps whitespace-only edits from searching, so
        // "star" followed by "star " sends nothing, while a null old query always triggers a
        // search.
        newQuery?.let {
            if (oldQuery?.trim() != it.trim()) {
                movieSearchSuggestionsPresenter.search(it)
            }
        }
    }

    fun hideExtendedFab() {
        // Clearing any running show or hide animation first lets this one take over. The
        // visibility change waits until the animation ends.
        extendedFab.clearAnimation()
        val animation = animation(R.anim.scale_down_extended_fab)
        animation.doOnEnd {
            extendedFab.gone()
        }
        animation.startOn(extendedFab)
    }

    fun showExtendedFab() {
        extendedFab.clearAnimation()
        val animation = animation(R.anim.scale_up_extended_fab)
        animation.doOnEnd {
            extendedFab.show()
        }
        animation.startOn(extendedFab)
    }

    private fun showMovieInfo(id: Long) {
        // Uses the same "id" key as openSuggestion, so InfoMovieFragment reads its movie from both
        // paths the same way.
        val args = Bundle().apply { putLong("id", id) }
        val fragment = InfoMovieFragment().apply { arguments = args }
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if(isSearchEnabled) {
            // The offset runs from zero down to minus the scroll range, so the search bar rises
            // exactly as far as the app bar collapses.
            floatingSearchView?.translationY = verticalOffset.toFloat()
        }
    }

    /**
     * progress, stub and content are mutually exclusive. Each of these three methods shows one and
     * hides the other two.
     */
    fun showLoading() {
        content.gone()
        stub.gone()
        progress.show()
    }

    fun showStub(icon: Drawable, title: String, message: String, actionTitle: String = "", onAction: (() -> Unit)? = null) {
        content.gone()
        progress.gone()
        stub.show()
        stubIcon.setImageDrawable(icon)
        stubMessage.text = message
        stubTitle.text = title
        // An empty action title hides the button. A null onAction with a title gives a button that
        // does nothing when tapped.
        if(actionTitle.isEmpty()) {
            stubAction.gone()
        } else {
            stubAction.show()
            stubAction.text = actionTitle
            stubAction.setOnClickListener { onAction?.invoke() }
        }
    }

    fun showItems(items: List<Any>) {
        progress.gone()
        stub.gone()
        content.show()
        // The whole list is replaced and fully rebound, with no diffing.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    open fun openSearchResults(query: String) {
        // Clears the search bar title before leaving, so the query text is not left in the bar.
        floatingSearchView.setSearchBarTitle("")
        val args = Bundle().apply { putString("query", query) }
        val fragment = SearchMovieFragment().apply { arguments = args }
        parentFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(R.id.container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    open fun openSuggestion(suggestion: SearchSuggestion) {
        // The cast throws for any suggestion that is not a MovieSuggestion.
        val movie = suggestion as MovieSuggestion
        val args = Bundle().apply { putLong("id", movie.id) }
        val fragment = InfoMovieFragment().apply { arguments = args }
        parentFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(R.id.container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun showSuggestions(suggestions: List<SearchSuggestion>) {
        // Results that arrive after the search bar has lost focus are dropped, so a late response
        // cannot reopen the dropdown.
        if(floatingSearchView.isSearchBarFocused) {
            floatingSearchView.swapSuggestions(suggestions)
        }
    }
}
