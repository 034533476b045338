/*
 * Shows or hides a view by animating its height. expand and collapse choose start and end heights,
 * and animateHeight runs a 300 ms decelerating ValueAnimator whose frames write
 * layoutParams.height. An end height of zero sets the view GONE. The full height is a nonzero Int
 * under the measuredHeight tag, otherwise the view's current height.
 */
package org.kp.m.core.extensions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import org.kp.mobile.core.R

/**
 * The animate flag only adds a start delay when expanding; collapse ignores it.
 */
fun View.animateVisibility(isVisible: Boolean, animate: Boolean) = if(isVisible) expand(this, animate) else collapse(this)

fun animateHeight(view: View, from: Int, to: Int, addDelay: Boolean = false) {

    val valueAnimator = ValueAnimator.ofInt(from, to)

    valueAnimator.addUpdateListener { animation -> applyAnimatedHeight(view, animation) }

    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.layoutParams.height = to
            if (to == 0) view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })

    if (addDelay)
        // Waits 600 ms before the 300 ms animation starts.
        valueAnimator.startDelay = 600

    valueAnimator.duration = 300L
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.start()
}

private fun applyAnimatedHeight(view: View, animation: ValueAnimator) {
    val params = view.layoutParams
    params.height = animation.animatedValue as Int
    view.requestLayout()
}

private fun collapse(view: View) = animateHeight(view, getMeasuredHeight(view), 0)

private fun expand(view: View, addDelay: Boolean) {
    val measuredHeight: Int = getMeasuredHeight(view)
    // Height is zeroed before VISIBLE so the view does not appear at full size before the first
    // frame.
    view.layoutParams.height = 0
    view.visibility = View.VISIBLE
    animateHeight(view, 0, measuredHeight, addDelay)
}

private fun getMeasuredHeight(view: View) = view.getTag(R.id.measuredHeight).let {
    // A missing or zero tag falls back to height, which is 0 for a GONE view, so expand would
    // animate 0 to 0.
    if (it is Int && it != 0) it else view.height
}
