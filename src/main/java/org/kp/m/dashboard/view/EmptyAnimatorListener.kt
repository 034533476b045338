/*
 * Empty repeat and cancel callbacks, so subclasses implement only onAnimationStart and
 * onAnimationEnd.
 */
package org.kp.m.dashboard.view

import android.animation.Animator

abstract class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
