/*
 * Loads animation resources from a View or Fragment context, attaches a start or end callback, and
 * starts the animation on a view. The callback helpers return the Animation so calls can be
 * chained.
 */
package pro.prisatra.moviex.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment

fun View.animation(@AnimRes animation: Int): Animation {
    return AnimationUtils.loadAnimation(context, animation)
}

fun Fragment.animation(@AnimRes animation: Int): Animation {
    return AnimationUtils.loadAnimation(context, animation)
}

/**
 * setAnimationListener keeps only one listener, so calling doOnEnd after doOnStart on the same
 * Animation replaces the start callback, and the reverse.
 */
inline fun Animation.doOnEnd(crossinline action: () -> Unit): Animation {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) = action()
    })
    return this
}

inline fun Animation.doOnStart(crossinline action: () -> Unit): Animation {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {}

        override fun onAnimationStart(animation: Animation?) = action()
    })
    return this
}

fun Animation.startOn(view: View) = view.startAnimation(this)
