/*
 * When an animation ends, starts the fragment's animation timer if one is set.
 */
package com.brabevel.core.map.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ToastAnimationEndListener(private val fragment: PTRMapWidgetFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.animationTimer != null) {
            fragment.animationTimer?.start()
        }
    }
}
