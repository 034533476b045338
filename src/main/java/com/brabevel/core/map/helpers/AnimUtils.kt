/*
 * Provides view and value animation helpers that all use a decelerating interpolator. The
 * companion functions build or start animations that last 400 ms by default. They cover a view
 * fade or slide with an optional visibility change at the end, and ARGB or integer value animators
 * that report each frame to a listener. HeightAnimation grows or shrinks a view by rewriting its
 * layout height on every frame.
 */
package com.brabevel.core.map.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation

class AnimUtils {

    companion object {

        fun alphaAnimator(view: View, alpha: Float? = null, x: Float? = null, visibilityAfter: Int? = null, duration : Long = 400) : ViewPropertyAnimator {

            // Clearing the listener before cancelling stops a previous call's end listener from
            // changing visibility when the running animation is cut short.
            view.animate().setListener(null).cancel()
            val animator = view.animate()
            alpha?.let {
                animator.alpha(it)
            }
            x?.let {
                animator.x(it)
            }
            visibilityAfter?.let {
                animator.setListener(object : AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = it
                    }
                })
            }
            animator.duration = duration
            animator.interpolator = DecelerateInterpolator(2f)
            // Returned without a call to start; a ViewPropertyAnimator begins on its own on the
            // next frame, so callers can still adjust it before then.
            return animator


        }

        fun startColorAnimator(startColor: Int, endColor: Int, listener: ValueAnimator.AnimatorUpdateListener?) : ValueAnimator {
            // ofArgb blends each color channel separately; the animator starts at once and is
            // returned so the caller can cancel it.
            val animator = ValueAnimator.ofArgb(startColor, endColor)
            animator.duration = 400
            animator.interpolator = DecelerateInterpolator(2f)
            listener?.let { animator.addUpdateListener(it) }
            animator.start()
            return animator
        }

        fun startIntAnimator(from: Int, to: Int, listener: ValueAnimator.AnimatorUpdateListener) : ValueAnimator {
            val animator = ValueAnimator.ofInt(from, to)
            animator.duration = 400
            animator.interpolator = DecelerateInterpolator(2f)
            animator.addUpdateListener(listener)
            animator.start()
            return animator
        }
    }

    class HeightAnimation : Animation {
        var cancelled = false
        var view: View
        var finalHeight: Int
        var initialHeight: Int
        var params: ViewGroup.LayoutParams? = null

        constructor(view: View, finalHeight: Int) {
            this.view = view
            this.finalHeight = finalHeight
            this.initialHeight = view.layoutParams.height
            // Layout heights of 0 or below, such as match parent or wrap content, are not pixel
            // sizes, so the measured height is used instead.
            if(initialHeight <= 0)
                this.initialHeight = view.height
            init()
        }

        constructor(_view: View, initialHeight : Int, finalHeight: Int) {
            this.view = _view
            this.initialHeight = initialHeight
            this.finalHeight = finalHeight
            init()
        }

        fun init() {
            // The view's own layout params are kept here and written in place on every frame.
            this.params = view.layoutParams
            setDuration(ANIM_TIME)
            interpolator = DecelerateInterpolator(1.4f)
        }

        public override fun applyTransformation(_interpolatedTime: Float, t: Transformation?) {
            // A linear blend scaled by the interpolated time: going from 100 to 300, a time of 0.5
            // gives 200.
            params!!.height = initialHeight + ((finalHeight - initialHeight) * _interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun cancel() {
            super.cancel()
            cancelled = true
        }

        companion object {
            const val ANIM_TIME = 300L
        }

    }
}
