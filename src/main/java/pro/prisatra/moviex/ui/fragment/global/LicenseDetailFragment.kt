/*
 * Shows one license text: the "type" argument becomes the toolbar title and selects a bundled HTML
 * asset that the WebView loads, while a missing or unknown type loads nothing. onViewCreated
 * enables the options menu, sets up the toolbar and then loads the page.
 */
package pro.prisatra.moviex.ui.fragment.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds

class LicenseDetailFragment : Fragment() {

    /**
     * The title goes on the fragment's toolbar, then the activity's view with the same id becomes
     * the support action bar with an up arrow; the cast throws if the host is not an
     * MvpAppCompatActivity.
     */
    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).run {
            title = arguments?.getString("type")
        }
        val activity = (activity as MvpAppCompatActivity)
        activity.setSupportActionBar(activity.findViewById(ViewIds.toolbar))
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.license_fragment, container, false)

    /**
     * The up arrow pops this fragment from the parent back stack, and the result still comes from
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> parentFragmentManager.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment would not receive the home item in onOptionsItemSelected.
        setHasOptionsMenu(true)
        setupToolbar()
        val type = arguments?.getString("type")
        when (type) {
            "MIT License" -> {
                requireView().findViewById<WebView>(ViewIds.web).loadUrl("file:///android_asset/mit.html")
            }
            "TMDB Attribution" -> {
                requireView().findViewById<WebView>(ViewIds.web).loadUrl("file:///android_asset/tmdb.html")
            }
            "OFL-1.1" -> {
                requireView().findViewById<WebView>(ViewIds.web).loadUrl("file:///android_asset/ofl-11.html")
            }
            "Apache License 2.0" -> {
                requireView().findViewById<WebView>(ViewIds.web).loadUrl("file:///android_asset/apache.html")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
