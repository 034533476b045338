/*
 * Animates a view's height open or shut; expandOrCollapse picks an expand or collapse Animation
 * and starts it on the view. Expanding measures the view at its parent's width with unbounded
 * height, then sets the height to 0 and makes the view visible before growing it. Collapsing
 * shrinks from the current measured height and hides the view at the end. The duration is one
 * millisecond per density-independent pixel of height.
 */
package org.kp.m.medicalrecords

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

internal object ExpandCollapseAnimator {
    private fun getCollapseAnimation(view: View): Animation {
        val measuredHeight = view.measuredHeight
        val initialHeight = measuredHeight
        val animation: Animation = CollapseAnimation(view, initialHeight)
        // Duration follows the height in dp: a 480px view at density 3 gives 160 ms, and a
        // zero-height view gives 0 ms.
        val durationMillis = (initialHeight / view.context.resources.displayMetrics.density).toLong()
        animation.duration = durationMillis
        return animation
    }

    private fun getExpandAnimation(number: View, isWithDelay: Boolean): Animation {
        // The view is measured before its height is set to 0, so measuredHeight holds the full
        // content height; the parent must be a View, or the cast throws.
        number.measure(
            View.MeasureSpec.makeMeasureSpec((number.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val initialHeight = number.measuredHeight
        number.layoutParams.height = 0
        number.visibility = View.VISIBLE
        val animation: Animation = ExpandAnimation(number, initialHeight)
        if (isWithDelay) {
            // With a delay requested, the expansion starts 300 ms after startAnimation.
            animation.startOffset = 300
        }
        val durationMillis = (initialHeight / number.context.resources.displayMetrics.density).toLong()
        animation.duration = durationMillis
        return animation
    }

    fun expandOrCollapse(messageView: View, isExpandAction: Boolean, isWithDelay: Boolean) {
        val animation =
            if (isExpandAction) getExpandAnimation(messageView, isWithDelay) else getCollapseAnimation(messageView)
        messageView.startAnimation(animation)
    }

    internal class CollapseAnimation(private val view: View, private val measuredHeight: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // On the final frame the view becomes GONE rather than being set to height 0.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                val layoutParams = view.layoutParams
                layoutParams.height = measuredHeight - (measuredHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }

    internal class ExpandAnimation(private val view: View, private val mHeight: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            view.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (mHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }
}
