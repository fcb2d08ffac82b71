/*
 * Looks up the FloatingActionButton with id first inside the given FabMenu. FabMenu passes it to
 * lazy, so it runs once.
 */
package pro.prisatra.moviex.ui.view

import com.google.android.material.floatingactionbutton.FloatingActionButton
import pro.prisatra.moviex.R

internal class FindFirstButton(private val fabMenu: FabMenu): () -> FloatingActionButton {

    override fun invoke(): FloatingActionButton {
        return this.fabMenu.findViewById(R.id.first)
    }

}
