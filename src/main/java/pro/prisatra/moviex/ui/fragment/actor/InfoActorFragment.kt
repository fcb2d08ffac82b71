/*
 * Shows an actor's details as a Moxy view, switching between the photo, a content list, a progress
 * bar and an error stub as the presenter calls loadImages, showInfo, showProgress or
 * showInternetError. Loading starts from the enter animation, which shows progress first and then
 * asks the presenter for the actor whose id is in the arguments. The list is built from adapter
 * delegates, and tapping a movie replaces the container with that movie's details on the back
 * stack. An app bar offset listener scales the photo card in and out and switches the status bar
 * color, which onDestroyView resets.
 */
package pro.prisatra.moviex.ui.fragment.actor

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.util.Locale
import kotlin.math.abs
import moxy.MvpAppCompatActivity
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.koin.android.ext.android.getKoin
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.adapter.ListItemDelegates.actorFacts
import pro.prisatra.moviex.adapter.ListItemDelegates.actorHeader
import pro.prisatra.moviex.adapter.util.decoration.LastItemBottomSpacing
import pro.prisatra.moviex.adapter.ListItemDelegates.movies
import pro.prisatra.moviex.adapter.ListItemDelegates.texts
import pro.prisatra.moviex.adapter.ListItemDelegates.titles
import pro.prisatra.moviex.feed.ActorInfoView
import pro.prisatra.moviex.presentation.presentation.actor.ActorInfoPresenter
import pro.prisatra.moviex.ui.fragment.movie.InfoMovieFragment
import pro.prisatra.moviex.util.getDrawable
import pro.prisatra.moviex.util.doOnEnd
import pro.prisatra.moviex.util.doOnStart
import pro.prisatra.moviex.util.animation
import pro.prisatra.moviex.util.startOn
import pro.prisatra.moviex.util.gone
import pro.prisatra.moviex.util.show

class InfoActorFragment : MvpAppCompatFragment(), ActorInfoView {
    @InjectPresenter
    lateinit var presenter: ActorInfoPresenter

    /**
     * The app bar's scroll range, read once on the first offset callback; -1 means it has not been
     * read yet.
     */
    private var totalScrollRange = -1

    /**
     * True while the photo card is scaled away, so each threshold crossing starts one animation
     * rather than one per offset callback.
     */
    private var photoShrunk = false

    private val locale by lazy { getKoin().get<Locale>() }

    val picasso by lazy { getKoin().get<Picasso>() }

    /**
     * Set in setupContent during onViewCreated; showInfo needs it to be initialized by then.
     */
    lateinit var contentAdapter: ListDelegationAdapter<List<Any>>

    @ProvidePresenter
    fun createPresenter(): ActorInfoPresenter = getKoin().get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.actor_info_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the photo card past a scroll threshold and darkens the status bar once fully collapsed
        requireView().findViewById<AppBarLayout>(ViewIds.appBar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                
                // Example: with a range of 360 px the card hides once the offset reaches -200 and
                // comes back when the offset rises above -200.
                if (abs(i) >= totalScrollRange / 1.8) {
                    if (!photoShrunk) {
                        hidePhotoCard()
                        photoShrunk = true
                    }
                } else if (photoShrunk) {
                    showPhotoCard()
                    photoShrunk = false
                }

                // The sum is zero only when the bar is fully collapsed; at any other offset the
                // status bar stays transparent so the header shows under it.
                if (totalScrollRange + i == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.statusBarColor = requireActivity().getColor(R.color.colorPrimaryDark)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.statusBarColor = requireActivity().getColor(android.R.color.transparent)
                    }
                }
            }
        })

        setupToolbar()
        setupContent()

        // Only prepares the stub's error texts and retry button; whether the stub is visible is
        // decided by showInternetError and showProgress.
        setupStub()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Enter slides up and exit slides down; only the enter animation gets a listener.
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

                override fun onAnimationEnd(animation: Animation) {
                    // The actor is loaded only after the enter animation has finished
                    arguments?.apply {
                        // Bundle.getLong gives 0 when no id was stored; with no arguments at all,
                        // nothing is loaded.
                        presenter.loadActorInfo(getLong("id"))
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        return anim
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home pops the back stack, but the result is still the superclass's for every item.
        when (item.itemId) {
            android.R.id.home -> {
                parentFragmentManager.popBackStack()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter sends the photo URL here.
     */
    override fun loadImages(imageUrl: String) {
        loadPhoto(imageUrl)
    }

    /**
     * Replaces the whole list, swaps the stub and progress bar for the content, then expands the
     * app bar and scrolls to the top so a new actor starts at its header.
     */
    override fun showInfo(items: List<Any>) {
        contentAdapter.setItems(items)
        contentAdapter.notifyDataSetChanged()

        requireView().findViewById<LinearLayout>(ViewIds.stub).gone()
        requireView().findViewById<RecyclerView>(ViewIds.content).show()
        requireView().findViewById<ProgressBar>(ViewIds.progress).gone()

        requireView().findViewById<AppBarLayout>(ViewIds.appBar).setExpanded(true)
        requireView().findViewById<RecyclerView>(ViewIds.content).scrollToPosition(0)
    }

    override fun showInternetError() {
        hidePhotoAndContent()

        requireView().findViewById<ProgressBar>(ViewIds.progress).gone()

        requireView().findViewById<LinearLayout>(ViewIds.stub).show()
    }

    /**
     * Runs at the start of the enter animation as well as when the presenter calls it.
     */
    override fun showProgress() {
        hidePhotoAndContent()

        requireView().findViewById<LinearLayout>(ViewIds.stub).gone()

        requireView().findViewById<ProgressBar>(ViewIds.progress).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Puts back the primary dark status bar color, because this screen may have left it
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.statusBarColor = requireActivity().getColor(R.color.colorPrimaryDark)
        }
    }

    /**
     * Hides only the photo image; the photo card's visibility is left to the scroll animations.
     */
    private fun hidePhotoAndContent() {
        requireView().findViewById<ImageView>(ViewIds.photo).gone()
        requireView().findViewById<RecyclerView>(ViewIds.content).gone()
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).title = ""

        // Lets the home item reach onOptionsItemSelected.
        setHasOptionsMenu(true)

        // The host must be an MvpAppCompatActivity, or this cast throws.
        val activity = this.activity as MvpAppCompatActivity

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.statusBarColor = activity.getColor(android.R.color.transparent)
        }

        // The toolbar is looked up through the activity rather than through this fragment's view;
        // its title was cleared above.
        activity.setSupportActionBar(
            activity.findViewById(ViewIds.toolbar)
        )
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupContent() {
        // Each delegate renders one kind of item in the mixed list that showInfo receives.
        contentAdapter = ListDelegationAdapter(
                titles(),
                actorHeader(),
                texts(),
                actorFacts(),
                movies { movie ->
                    val bundle = Bundle().apply {
                        putLong("id", movie.id)
                    }

                    // The movie's id goes under the same "id" key that this fragment reads for the
                    // actor.
                    val fragment = InfoMovieFragment().apply {
                        arguments = bundle
                    }

                    val transaction = parentFragmentManager.run {
                        beginTransaction()
                    }

                    // Using replace with addToBackStack lets back return to this actor screen.
                    transaction.replace(R.id.container, fragment)
                    transaction.addToBackStack(id.toString())
                    transaction.commit()
                }
        )

        requireView().findViewById<RecyclerView>(ViewIds.content).run {
            adapter = contentAdapter

            // Stops a fling as soon as the list starts settling, so the content moves only while
            // it is being dragged.
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        requireView().findViewById<RecyclerView>(ViewIds.content).stopScroll()
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            }
            addOnScrollListener(listener)

            // Skips the spacing when any decoration is already present, so setting up again does
            // not add a second 24 spacing.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    LastItemBottomSpacing(24)
                )
            }
        }
    }

    /**
     * Makes the photo visible first, then Picasso loads the URL, fitted and center-cropped to the
     * view's size.
     */
    private fun loadPhoto(url: String) {
        requireView().findViewById<ImageView>(ViewIds.photo).run {
            show()

            picasso.load(url)
                    .fit()
                    .centerCrop()
                    .into(this)
        }
    }

    private fun setupStub() {
        // The icon and texts are fixed, so the stub only ever reports a connection error.
        requireView().findViewById<ImageView>(ViewIds.stubIcon).setImageDrawable(
            getDrawable(R.drawable.baseline_portable_wifi_off_black_24)
        )
        requireView().findViewById<TextView>(ViewIds.stubTitle).text = getString(R.string.error_internet_title)
        requireView().findViewById<TextView>(ViewIds.stubMessage).text = getString(R.string.error_internet_message)
        requireView().findViewById<Button>(ViewIds.stubAction).apply {
            setOnClickListener { presenter.loadActorInfo() }
            text = getString(R.string.action_retry)
        }
    }

    private fun hidePhotoCard() {
        requireView().findViewById<CardView>(ViewIds.photoCard).run {
            // Drops any scale animation still on the card before the new one starts.
            clearAnimation()
            
            val animation = this@InfoActorFragment.animation(R.anim.scale_down_poster)
            // The card leaves the layout only after it has finished scaling down.
            animation.doOnEnd {
                this.gone()
            }
            animation.startOn(this)
        }
    }

    private fun showPhotoCard() {
        requireView().findViewById<CardView>(ViewIds.photoCard).run {
            clearAnimation()
            
            val animation = this@InfoActorFragment.animation(R.anim.scale_up_poster)
            // The card becomes visible as the scale-up starts, so its growth can be seen.
            animation.doOnStart {
                this.show()
            }
            animation.startOn(this)
        }
    }
}
