/*
 * Listens to an animation on the home list: at the start it clears any animation on the laid-out
 * item at position 0, and at the end it calls the fragment's createUiModelAndMarkShown.
 */
package org.kp.m.dashboard.view

import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView

class ScrollResetAnimationListener(
    private val recyclerView: RecyclerView,
    private val fragment: HomeFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // Clear any running animation on the first item
        recyclerView.layoutManager?.findViewByPosition(0)?.clearAnimation()
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.createUiModelAndMarkShown()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // Unused
    }
}
