/*
 * Shows a privacy policy page packaged in the app's assets inside a WebView, and turns the
 * activity's toolbar into the action bar with a title and an up arrow that pops this fragment off
 * the back stack.
 */
package pro.prisatra.moviex.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds

class PrivacyPolicyFragment : Fragment(R.layout.fragment_privacy_policy) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this the home item never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        setupToolbar()

        loadPrivacyPolicy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Pops the back stack and returns true so the event counts as handled.
            android.R.id.home -> {
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        // The host must be an AppCompatActivity; any other activity makes this cast throw.
        val activity = requireActivity() as AppCompatActivity

        activity.setSupportActionBar(
            activity.findViewById<Toolbar>(ViewIds.toolbar)
        )
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setTitle(activity.getString(R.string.title_privacy_policy))
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
    }

    private fun loadPrivacyPolicy() {
        // The page comes from the packaged assets, so no network is needed.
        requireView()
            .findViewById<WebView>(ViewIds.content)
            .loadUrl("file:///android_asset/privacy_policy.html")
    }
}
