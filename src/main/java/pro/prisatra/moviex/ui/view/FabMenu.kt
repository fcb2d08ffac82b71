/*
 * A RelativeLayout that inflates a menu button and four action buttons, hides the four, and hands
 * menu taps to MenuToggleListener. Each button is found lazily by a function class from this
 * package. expand and collapse run a chain of animations, one button at a time. The public
 * isMenuClosed flag, which only the listener flips, records which of the two was last asked for.
 */
package pro.prisatra.moviex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pro.prisatra.moviex.R
import pro.prisatra.moviex.util.doOnEnd
import pro.prisatra.moviex.util.gone
import pro.prisatra.moviex.util.animation
import pro.prisatra.moviex.util.startOn

class FabMenu(context: Context, attrs: AttributeSet): RelativeLayout(context, attrs) {

    /**
     * Each lookup runs once, on first read, and the result is kept. The first read is in init,
     * after inflate, so the ids exist by then.
     */
    private val firstButton by lazy(FindFirstButton(this))
    private val secondButton by lazy(FindSecondButton(this))
    private val thirdButton by lazy(FindThirdButton(this))
    private val fourthButton by lazy(FindFourthButton(this))
    private val menuButton by lazy(FindMenuButton(this))

    /**
     * expand and collapse never change this, so code that calls them directly must keep it in
     * step.
     */
    var isMenuClosed = true

    val first: FloatingActionButton
        get() = firstButton
    val second: FloatingActionButton
        get() = secondButton
    val third: FloatingActionButton
        get() = thirdButton
    val fourth: FloatingActionButton
        get() = fourthButton
    val menu: FloatingActionButton
        get() = menuButton

    init {
        inflate(context, R.layout.fab_menu_layout, this)

        this.first.gone()
        this.second.gone()
        this.third.gone()
        this.fourth.gone()

        this.menu.setOnClickListener(MenuToggleListener(this))
    }

    // Hides the buttons one after another, from the fourth to the first
    fun collapse() {
        // Cuts short any animation each button is still running before the new chain starts.
        this.first.clearAnimation()
        this.second.clearAnimation()
        this.third.clearAnimation()
        this.fourth.clearAnimation()

        // Each next animation is built and started only inside the previous doOnEnd block, which
        // spaces the four steps in the order fourth, third, second, first.
        animation(R.anim.scale_down_fab_menu).doOnEnd {
            fourth.visibility = View.GONE
            animation(R.anim.scale_down_fab_menu).doOnEnd {
                third.visibility = View.GONE
                animation(R.anim.scale_down_fab_menu).doOnEnd {
                    second.visibility = View.GONE
                    animation(R.anim.scale_down_fab_menu).doOnEnd {
                        first.visibility = View.GONE
                    }.startOn(first)
                }.startOn(second)
            }.startOn(third)
        }.startOn(fourth)
    }

    // Shows the buttons one after another, from the first to the fourth
    fun expand() {
        this.first.clearAnimation()
        this.second.clearAnimation()
        this.third.clearAnimation()
        this.fourth.clearAnimation()

        // Uses the same nesting in the opposite order, and each block makes its button visible.
        animation(R.anim.scale_up_fab_menu).doOnEnd {
            first.visibility = View.VISIBLE
            animation(R.anim.scale_up_fab_menu).doOnEnd {
                second.visibility = View.VISIBLE
                animation(R.anim.scale_up_fab_menu).doOnEnd {
                    third.visibility = View.VISIBLE
                    animation(R.anim.scale_up_fab_menu).doOnEnd {
                        fourth.visibility = View.VISIBLE
                    }.startOn(fourth)
                }.startOn(third)
            }.startOn(second)
        }.startOn(first)
    }

}
