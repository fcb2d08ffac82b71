/*
 * Toggles the FabMenu on each tap. It reads isMenuClosed, calls expand or collapse, plays a
 * rotation on the menu button whose doOnEnd block swaps its icon, and flips the flag.
 */
package pro.prisatra.moviex.ui.view

import android.view.View
import pro.prisatra.moviex.R
import pro.prisatra.moviex.util.doOnEnd
import pro.prisatra.moviex.util.getDrawable
import pro.prisatra.moviex.util.animation
import pro.prisatra.moviex.util.startOn

internal class MenuToggleListener(private val fabMenu: FabMenu): View.OnClickListener {

    override fun onClick(view: View?) {
        if (this.fabMenu.isMenuClosed) {
            this.fabMenu.expand()

            this.fabMenu.animation(R.anim.rotate_fab_menu).doOnEnd {
                this.fabMenu.menu.setImageDrawable(this.fabMenu.getDrawable(R.drawable.baseline_close_white_24))
            }.startOn(this.fabMenu.menu)

            // The flag flips at once, not when the animations finish, so a second tap before the
            // chains end takes the other branch.
            this.fabMenu.isMenuClosed = false
        } else {
            this.fabMenu.collapse()

            this.fabMenu.isMenuClosed = true

            this.fabMenu.animation(R.anim.rotate_fab_menu).doOnEnd {
                this.fabMenu.menu.setImageDrawable(this.fabMenu.getDrawable(R.drawable.baseline_menu_white_24))
            }.startOn(this.fabMenu.menu)
        }
    }

}
