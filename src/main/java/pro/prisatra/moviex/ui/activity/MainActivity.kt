/*
 * Hosts the two bottom tabs, a side drawer and a banner ad, and serves as the view for
 * MainPresenter. Both tab fragments are added once, hidden, and then shown or hidden in turn. A
 * tab tap goes to the presenter, which calls attachMovies or attachFeed back to make the switch.
 * Each drawer entry either hands an action to the presenter or puts a screen over the container on
 * the back stack, and every tab switch clears that back stack first. The presenter also drives the
 * ad, the ad-free drawer entry and a lazily built rate dialog.
 */
package pro.prisatra.moviex.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_main.*
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.main.WelcomeView
import pro.prisatra.moviex.presentation.presentation.global.MainPresenter
import pro.prisatra.moviex.ui.fragment.PrivacyPolicyFragment
import pro.prisatra.moviex.ui.fragment.global.FeedFragment
import pro.prisatra.moviex.ui.fragment.global.LicensesFragment
import pro.prisatra.moviex.ui.fragment.movie.HiddenMovieFragment
import pro.prisatra.moviex.ui.fragment.movie.LikedMovieFragment
import pro.prisatra.moviex.ui.fragment.movie.MainMovieFragment
import pro.prisatra.moviex.ui.fragment.movie.WatchlistMovieFragment

class MainActivity : MvpAppCompatActivity(), WelcomeView, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Obtained through Moxy's delegate, which builds the presenter with MainPresenterFactory.
     */
    private val presenter by moxyPresenter(factory = MainPresenterFactory)
    /**
     * Set by setupFragments during onCreate. attachMovies and attachFeed force-unwrap both fields,
     * so they must not run before it.
     */
    private var movieFragment: MainMovieFragment? = null
    private var feedFragment: FeedFragment? = null

    /**
     * Built on first access by RateDialogFactory. onDestroy reads isShowing, so the dialog is
     * built by then even if it was never shown.
     */
    private val gpDialog by lazy(RateDialogFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigation.setOnNavigationItemSelectedListener(this)
        setupDrawer()
        // After a recreation the tab fragments are found by tag, so this does not add them a
        // second time.
        setupFragments()
    }

    /**
     * Tab taps only notify the presenter. The actual fragment switch happens when the presenter
     * calls attachMovies or attachFeed back on this view.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_movies -> {
                presenter.attachMovies()
                return true
            }
            R.id.navigation_feed -> {
                presenter.attachFeed()
                return true
            }
            else -> {
                // Returning false leaves the tapped item unselected in the bottom bar.
                return false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad view follows the activity lifecycle: it pauses before the activity pauses,
        // resumes after it resumes and is destroyed here.
        adView?.destroy()
        if (gpDialog.isShowing) {
            gpDialog.dismiss()
        }
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun hideGpDialog() {
        // dismiss keeps the same dialog instance for later use by showGpDialog and removes its
        // window, so none is left for onDestroy to leak.
        val dialog = gpDialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun hideAd() {
        // GONE also frees the space the banner took in the layout.
        adView.visibility = View.GONE
    }

    override fun attachFeed() {
        // Setting selectedItemId in code fires the item listener, which would call the presenter
        // again. The listener is detached until the tab is set and attached again at the end.
        navigation.setOnNavigationItemSelectedListener(null)
        navigation.selectedItemId = R.id.navigation_feed
        // Pops every back-stack entry, so a drawer screen such as licenses closes before the tab
        // fragment is shown.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .hide(movieFragment!!)
            .show(feedFragment!!)
            .commit()
        navigation.setOnNavigationItemSelectedListener(this)
    }

    override fun hideAdFreeMenuItem() {
        // The item is picked by position in the drawer menu, not by id, so the menu order decides
        // which entry is hidden.
        drawer.menu.getItem(3).isVisible = false
    }

    override fun showAdFreeMenuItem() {
        drawer.menu.getItem(3).isVisible = true
    }

    override fun showGpDialog() {
        val dialog = gpDialog
        // The check stops a repeated call from showing the dialog again. The buttons are
        // recoloured only after show, because before that getButton returns null.
        if (!dialog.isShowing) {
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }
    }

    override fun attachMovies() {
        // Detached for the same reason as in attachFeed, so that setting the tab here does not
        // loop back through the presenter.
        navigation.setOnNavigationItemSelectedListener(null)
        navigation.selectedItemId = R.id.navigation_movies
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .hide(feedFragment!!)
            .show(movieFragment!!)
            .commit()
        navigation.setOnNavigationItemSelectedListener(this)
    }

    override fun showAd() {
        adView.visibility = View.VISIBLE
        // Each call loads a new ad request, so calling it again fetches again.
        adView.loadAd(AdRequest.Builder().build())
    }

    private fun setupDrawer() {
        drawer.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_translate -> {
                    // Translation, feedback and the ad-free store only pass this activity as a
                    // context to the presenter. The drawer stays open for these items.
                    presenter.openTranslationProject(this)
                    true
                }
                R.id.menu_licenses -> {
                    // The drawer closes before the screen opens. replace takes every fragment out
                    // of the container, both tabs included. Because the transaction is on the back
                    // stack, popping it, by Back or by a tab switch, restores them.
                    drawerLayout.closeDrawer(drawer)
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container, LicensesFragment())
                        .addToBackStack(null)
                        .commit()
                    true
                }
                R.id.menu_privacy_policy -> {
                    drawerLayout.closeDrawer(drawer)
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container, PrivacyPolicyFragment())
                        .addToBackStack(null)
                        .commit()
                    true
                }
                R.id.menu_feedback -> {
                    presenter.sendFeedback(this)
                    true
                }
                R.id.menu_adfree -> {
                    presenter.openUnlockerStore(this)
                    true
                }
                R.id.menu_watchlist -> {
                    drawerLayout.closeDrawer(drawer)
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container, WatchlistMovieFragment())
                        .addToBackStack(null)
                        .commit()
                    true
                }
                R.id.menu_hidden -> {
                    drawerLayout.closeDrawer(drawer)
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container, HiddenMovieFragment())
                        .addToBackStack(null)
                        .commit()
                    true
                }
                R.id.menu_liked -> {
                    drawerLayout.closeDrawer(drawer)
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container, LikedMovieFragment())
                        .addToBackStack(null)
                        .commit()
                    true
                }
                else -> {
                    // An unknown id returns false, so the item is not marked as selected.
                    false
                }
            }
        }
    }

    private fun setupFragments() {
        val manager = supportFragmentManager
        // The tag is the key that finds the fragment the fragment manager restored after a
        // recreation. It must match the tag used in add.
        movieFragment = manager.findFragmentByTag("movies") as MainMovieFragment?
        if (movieFragment == null) {
            movieFragment = MainMovieFragment()
            // Both tab fragments are added hidden. Which one becomes visible is decided later by
            // attachMovies or attachFeed.
            manager.beginTransaction()
                .add(R.id.container, movieFragment!!, "movies")
                .hide(movieFragment!!)
                .commit()
        }
        // Same lookup as for movies, with the tag "feed".
        feedFragment = manager.findFragmentByTag("feed") as FeedFragment?
        if (feedFragment == null) {
            feedFragment = FeedFragment()
            manager.beginTransaction()
                .add(R.id.container, feedFragment!!, "feed")
                .hide(feedFragment!!)
                .commit()
        }
    }

    /**
     * Builds the non-cancelable dialog asking the user to rate the app.
     */
    private inner class RateDialogFactory : () -> AlertDialog {
        /**
         * The dialog cannot be cancelled, so the user must pick one of three buttons: rate opens
         * rating through the presenter, never turns the prompt off, and later resets the launch
         * count.
         */
        override fun invoke(): AlertDialog {
            return AlertDialog.Builder(this@MainActivity)
                .setTitle(getString(R.string.gp_dialog_title))
                .setMessage(getString(R.string.gp_dialog_message))
                .setPositiveButton(getString(R.string.action_rate)) { _, _ ->
                    presenter.rateApp(this@MainActivity)
                }
                .setNegativeButton(getString(R.string.action_never)) { _, _ ->
                    presenter.disableRatePrompt()
                }
                .setNeutralButton(getString(R.string.action_late)) { _, _ ->
                    presenter.resetLaunchCount()
                }
                .setCancelable(false)
                .create()
        }
    }

    /**
     * Creates the presenter with its interactor taken from the DI container.
     */
    private object MainPresenterFactory : () -> MainPresenter {
        override fun invoke(): MainPresenter {
            // Koin resolves the presenter's constructor argument by its type.
            return MainPresenter(AppModule.getKoin().get())
        }
    }
}
