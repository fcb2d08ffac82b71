/*
 * Shows one movie's details screen as a Moxy view that the presenter drives through the
 * DetailsView callbacks. The slide-in animation shows placeholders and a spinner, and only when it
 * ends does it ask the presenter to load the movie whose id is in the fragment arguments. The
 * presenter then calls loadImages, showInfo and the bind methods, which set the list content and
 * the icon and action of each FAB menu button. Listeners on the app bar offset and on list
 * scrolling share the posterHidden, fabHidden and scrollRange fields, so each fade or scale
 * animation runs only when its threshold is crossed.
 */
package pro.prisatra.moviex.ui.fragment.movie

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.movie_info_fragment.*

import kotlin.math.abs

import moxy.MvpAppCompatActivity
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.koin.android.ext.android.inject

import pro.prisatra.moviex.R
import pro.prisatra.moviex.adapter.ListItemDelegates
import pro.prisatra.moviex.adapter.util.decoration.LastItemBottomSpacing
import pro.prisatra.moviex.details.Info
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.movies.view.DetailsView
import pro.prisatra.moviex.navigation.IntentLauncher
import pro.prisatra.moviex.presentation.presentation.movie.InfoMoviePresenter
import pro.prisatra.moviex.ui.fragment.actor.InfoActorFragment
import pro.prisatra.moviex.util.doOnEnd
import pro.prisatra.moviex.util.doOnStart
import pro.prisatra.moviex.util.getDrawable
import pro.prisatra.moviex.util.gone
import pro.prisatra.moviex.util.animation
import pro.prisatra.moviex.util.show
import pro.prisatra.moviex.util.toast
import pro.prisatra.moviex.util.startOn

class InfoMovieFragment : MvpAppCompatFragment(), DetailsView {

    /**
     * True after the poster scale-down has started and until the scale-up starts, so offset
     * callbacks on the same side of the threshold start no new animation.
     */
    private var posterHidden = false
    /**
     * Tracks which fade the FAB menu last got, so a run of scroll events in one direction starts
     * only one fade.
     */
    private var fabHidden = false
    /**
     * -1 means not measured yet; the first offset callback stores the app bar's totalScrollRange
     * here and keeps it.
     */
    private var scrollRange = -1

    val picasso by inject<Picasso>()
    val movieInteractor by inject<IntentLauncher>()

    @InjectPresenter
    lateinit var presenter: InfoMoviePresenter

    /**
     * Assigned in setupContent; if showInfo ran before onViewCreated, this access would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var contentAdapter: ListDelegationAdapter<List<Any>>

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Entering slides up and exiting slides down, whatever nextAnim asks for; only the enter
        // animation gets a listener.
        val anim = if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        }
        if (enter) {
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    showProgress()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Without arguments nothing is loaded; Bundle.getLong gives 0 when the "id"
                    // key is absent.
                    arguments?.let {
                        presenter.loadMovie(it.getLong("id"))
                    }
                }
            })
        }
        return anim
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home pops this fragment off the back stack, and the item is still handed to super, whose
        // result is returned.
        if (item.itemId == android.R.id.home) {
            parentFragmentManager.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.movie_info_fragment,
            container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view starts with the poster and FAB menu shown, so the flags start over too.
        posterHidden = false
        fabHidden = false
        // setupToolbar made the status bar transparent, so leaving the screen sets it back to the
        // solid color; Context.getColor needs API 23, hence the version check.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.statusBarColor = requireActivity().getColor(R.color.colorPrimaryDark)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fourth button is always share; the other three get their icon and action from the
        // bind methods.
        fabMenu.fourth.setOnClickListener {
            presenter.shareMovie(requireActivity())
        }
        fabMenu.fourth.setImageDrawable(
            getDrawable(
                R.drawable.baseline_share_white_18
            )
        )
        appBar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(
                layout: AppBarLayout,
                offset: Int
            ) {
                if (scrollRange == -1) {
                    scrollRange = layout.totalScrollRange
                }
                // The poster collapses once the app bar has scrolled past this share of its range
                if (abs(offset) >= scrollRange / 1.8) {
                    // Example: with a totalScrollRange of 540 the threshold is 300, so an offset
                    // of -300 hides the poster and -299 shows it again, each at most once per
                    // crossing.
                    if (!posterHidden) {
                        animatePosterHide()
                        posterHidden = true
                    }
                } else {
                    if (posterHidden) {
                        animatePosterShow()
                        posterHidden = false
                    }
                }
                // Fully collapsed app bar gets the solid status bar color, otherwise it stays transparent
                if (scrollRange + offset == 0) {
                    // For example, with a range of 540 only an offset of -540 sums to zero and
                    // gives the solid color.
                    if (SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.statusBarColor = requireActivity().getColor(R.color.colorPrimaryDark)
                    }
                } else {
                    if (SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.statusBarColor = requireActivity().getColor(android.R.color.transparent)
                    }
                }
            }
        })
        // The toolbar comes first because it sets the options menu and action bar that
        // onOptionsItemSelected relies on.
        setupToolbar()
        setupContent()
        setupStub()
    }

    private fun setupToolbar() {
        toolbar.title = ""
        // Without this the home button would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        (activity as MvpAppCompatActivity).apply {
            if (SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = getColor(android.R.color.transparent)
            }
            // The cast throws ClassCastException if the host activity is not an
            // MvpAppCompatActivity.
            setSupportActionBar(this@InfoMovieFragment.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupContent() {
        // Each click on a cast or movie item replaces R.id.container with a new actor or movie
        // fragment and adds it to the back stack, named after this fragment's id, so Back returns
        // here.
        contentAdapter = ListDelegationAdapter(
            ListItemDelegates.titles(),
            ListItemDelegates.movieHeader(),
            ListItemDelegates.texts(),
            ListItemDelegates.movieFacts(),
            ListItemDelegates.cast {
                val args = Bundle()
                args.putLong("id", it)
                val fragment = InfoActorFragment()
                fragment.arguments = args
                parentFragmentManager.beginTransaction().replace(
                    R.id.container,
                    fragment
                ).addToBackStack(id.toString()).commit()
            },
            ListItemDelegates.movies {
                val args = Bundle()
                args.putLong("id", it.id)
                val fragment = InfoMovieFragment()
                fragment.arguments = args
                parentFragmentManager.beginTransaction().replace(
                    R.id.container,
                    fragment
                ).addToBackStack(id.toString()).commit()
            },
            ListItemDelegates.video {
                // The activity passed here is null if the fragment is detached when the video item
                // is clicked.
                movieInteractor.openYoutubeVideo(
                    activity,
                    it
                )
            })
        content.adapter = contentAdapter
        content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // SETTLING is the fling after the finger lifts; stopping it makes the list halt as
                // soon as the touch ends.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    content.stopScroll()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Moves of 4 pixels or less are ignored; for example dy = 10 fades the menu out
                // and dy = -10 fades it back in, each only once per direction.
                if (abs(dy) > 4) {
                    if (dy > 0) {
                        if (!fabHidden) {
                            fabHidden = true
                            // The view may already be null after onDestroyView, hence the safe
                            // call; clearAnimation cancels a running fade so the opposite fade
                            // starts at once, and the view is hidden only when the fade-out ends.
                            fabMenu?.apply {
                                clearAnimation()
                                val anim = this@InfoMovieFragment.animation(R.anim.fade_out)
                                anim.doOnEnd {
                                    fabMenu?.gone()
                                }
                                anim.startOn(this)
                            }
                        }
                    } else {
                        if (fabHidden) {
                            fabHidden = false
                            fabMenu?.apply {
                                clearAnimation()
                                val anim = this@InfoMovieFragment.animation(R.anim.fade_in)
                                anim.doOnEnd {
                                    fabMenu?.show()
                                }
                                anim.startOn(this)
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Keeps the bottom spacing of the last item added once even if setupContent runs again on
        // the same RecyclerView.
        if (content.itemDecorationCount <= 0) {
            content.apply {
                addItemDecoration(LastItemBottomSpacing(24))
            }
        }
    }

    /**
     * Each bind method sets one button's icon and a click action that calls the opposite presenter
     * method, here unhide.
     */
    override fun bindHidden() {
        fabMenu.third.setImageDrawable(
            getDrawable(
                R.drawable.baseline_visibility_off_white_18
            )
        )
        fabMenu.third.setOnClickListener {
            presenter.unhideMovie()
        }
    }

    /**
     * Button first holds the like state; bindLiked is its counterpart.
     */
    override fun bindDisliked() {
        fabMenu.first.setImageDrawable(
            getDrawable(
                R.drawable.baseline_favorite_border_white_18
            )
        )
        fabMenu.first.setOnClickListener {
            presenter.likeMovie(requireActivity())
        }
    }

    /**
     * Button second holds the watchlist state; bindFromWatchedList is its counterpart.
     */
    override fun bindInWatchedList() {
        fabMenu.second.setImageDrawable(
            getDrawable(
                R.drawable.baseline_bookmark_white_18
            )
        )
        fabMenu.second.setOnClickListener {
            presenter.removeFromWatchlist()
        }
    }

    override fun bindLiked() {
        fabMenu.first.setImageDrawable(
            getDrawable(
                R.drawable.baseline_favorite_white_18
            )
        )
        fabMenu.first.setOnClickListener {
            presenter.dislikeMovie(requireActivity())
        }
    }

    override fun bindFromWatchedList() {
        fabMenu.second.setImageDrawable(
            getDrawable(
                R.drawable.baseline_bookmark_border_white_18
            )
        )
        fabMenu.second.setOnClickListener {
            presenter.addToWatchlist()
        }
    }

    /**
     * Button third holds the hidden state; bindHidden is its counterpart.
     */
    override fun bindShown() {
        fabMenu.third.setImageDrawable(
            getDrawable(
                R.drawable.baseline_visibility_white_18
            )
        )
        fabMenu.third.setOnClickListener {
            presenter.hideMovie(requireContext())
        }
    }

    /**
     * The poster is set to gone only when the scale-down ends, so the shrink stays visible.
     */
    private fun animatePosterHide() {
        if (posterLayout != null) {
            posterLayout?.run {
                clearAnimation()
                this@InfoMovieFragment.animation(R.anim.scale_down_poster).let {
                    it.doOnEnd {
                        posterLayout?.gone()
                    }
                    it.startOn(this)
                }
            }
        }
    }

    /**
     * Here the poster is shown when the scale-up starts, since a gone view would not show the
     * animation.
     */
    private fun animatePosterShow() {
        if (posterLayout != null) {
            posterLayout?.run {
                clearAnimation()
                this@InfoMovieFragment.animation(R.anim.scale_up_poster).let {
                    it.doOnStart {
                        posterLayout?.show()
                    }
                    it.startOn(this)
                }
            }
        }
    }

    /**
     * Same placeholders as showProgress, but the retry stub replaces the spinner.
     */
    override fun showInternetError() {
        showPlaceholders()
        progress.gone()
        stub.show()
    }

    private fun showPlaceholders() {
        // Blanks the images and list, so old content never shows while loading or after an error.
        backdrop.setImageDrawable(getDrawable(R.color.image_holder))
        poster.gone()
        content.gone()
    }

    override fun showProgress() {
        showPlaceholders()
        stub.gone()
        progress.show()
    }

    override fun loadImages(info: Info?) {
        // A null info leaves the placeholder images in place.
        info ?: return
        loadBackdrop(info.backdrop)
        loadPoster(info.poster)
    }

    private fun setupStub() {
        stubIcon.setImageDrawable(
            getDrawable(
                R.drawable.baseline_portable_wifi_off_black_24
            )
        )
        stubTitle.text = getString(
            R.string.error_internet_title
        )
        stubMessage.text = getString(
            R.string.error_internet_message
        )
        // Retry calls the presenter's no-argument loadMovie, unlike the enter animation, which
        // passes the id from the arguments.
        stubAction.setOnClickListener {
            presenter.loadMovie()
        }
        stubAction.text = getString(
            R.string.action_retry
        )
    }

    private fun loadBackdrop(url: String) {
        picasso.load(url).fit().into(backdrop)
    }

    private fun loadPoster(url: String) {
        // Undoes the poster.gone from showPlaceholders; posterLayout may also be gone if the
        // poster was collapsed by scrolling.
        posterLayout?.show()
        poster?.apply {
            show()
            picasso.load(url).fit().into(this)
        }
    }

    override fun showErrorToast() {
        toast(getString(R.string.error_action_toast))
    }

    override fun showInfo(info: List<Any>) {
        // The whole list is replaced, so a full notifyDataSetChanged is used and not per-item
        // updates.
        contentAdapter.items = info
        contentAdapter.notifyDataSetChanged()
        stub.gone()
        content.show()
        progress.gone()
        // Expanding the app bar and scrolling to position 0 makes each loaded movie start at the
        // top with its poster visible.
        appBar.setExpanded(true)
        content.scrollToPosition(0)
    }

    @ProvidePresenter
    fun providePresenter(): InfoMoviePresenter = AppModule.getKoin().get()
}
