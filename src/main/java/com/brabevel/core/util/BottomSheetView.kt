/*
 * Gives an implementing class control of an animated bottom sheet. initBottomSheet attaches a
 * BottomSheetBehavior to a view inside a CoordinatorLayout, either at once or after layout. It
 * stores that behavior and an optional content view in bottomSheet, which every other method
 * reads. A callback copies expanded or collapsed states into bottomSheet.isExpanded and then calls
 * the hooks. When a content view is present, expand and collapse animate the peek height instead
 * of only switching the behavior's state.
 */
package com.brabevel.core.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brabevel.core.map.models.BottomSheet

interface BottomSheetView {

    var bottomSheet: BottomSheet

    fun applyBottomSheetBehavior(
        view: View,
        hideable: Boolean,
        peekHeight: Int,
        bottomSheetView: View?
    ) {
        // The !! throws when the view's layout params are not CoordinatorLayout params, because
        // the helper then returns null.
        val behavior = applyBottomSheetBehaviorToView(view, hideable)!!
        // This is assigned before the callback is registered, because the callback writes into
        // this property.
        bottomSheet = BottomSheet(
            behavior,
            bottomSheetView,
            hideable
        )
        behavior.setBottomSheetCallback(object : BottomSheetSimpleCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                onBottomSheetSlide(bottomSheet, slideOffset)
            }

            override fun onStateChanged(expanded: Boolean) {
                // The stored flag is updated before the hook runs, so a hook that calls isExpanded
                // sees the new value.
                this@BottomSheetView.bottomSheet.isExpanded = expanded
                onBottomSheetStateChanged(expanded)
            }
        })
        behavior.peekHeight = peekHeight
    }

    /**
     * Will set bottom sheet to expanded
     */
    fun expand() {
        if (bottomSheet.view != null) {
            // Both specs are zero, which means UNSPECIFIED, so measuredHeight becomes the view's
            // full desired height and serves as the target peek.
            bottomSheet.view!!.measure(0, 0)
            bottomSheet.behavior.isHideable = false
            // Posting defers the animation to the view's message queue; this path grows the peek
            // height and does not set STATE_EXPANDED.
            bottomSheet.view!!
                .post { animatePeekHeight(bottomSheet.view!!.measuredHeight) }
        } else {
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Will set bottom sheet to collapsed
     */
    fun collapse() {
        // Only a sheet in STATE_EXPANDED collapses through the behavior; otherwise a hideable
        // sheet animates its peek to zero, and a non-hideable one is left unchanged.
        if (bottomSheet.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (bottomSheet.view != null) {
                if (bottomSheet.hideable) {
                    bottomSheet.behavior.isHideable = true
                }
                bottomSheet.behavior.peekHeight = 0
            }
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (bottomSheet.hideable) {
            bottomSheet.behavior.isHideable = true
            animatePeekHeight(0)
        }
    }

    fun animatePeekHeight(endPeekHeight: Int) {
        // The animation starts from the current peek height, for example going from 0 to 300 over
        // 450 ms while easing out with factor 2.
        val slideAnimation = ValueAnimator.ofInt(bottomSheet.behavior.peekHeight, endPeekHeight)
        // This fires with the target height once the animation has finished.
        slideAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@BottomSheetView.onAnimationEnd(endPeekHeight)
            }
        })
        slideAnimation.addUpdateListener { animation ->
            bottomSheet.behavior.peekHeight = animation.animatedValue as Int
            // The content view becomes visible on the frame that reaches the target, such as the
            // final 300.
            if (animation.animatedValue == endPeekHeight) {
                bottomSheet.view?.visibility = View.VISIBLE
            }
            onAnimationUpdate(
                animation.animatedValue as Int,
                endPeekHeight
            )
        }
        slideAnimation.duration = 450
        slideAnimation.interpolator = DecelerateInterpolator(2f)
        slideAnimation.start()
    }

    /**
     * Will create the bottom sheet behavior
     * @param hideable will bottom sheet become hidden on swipe down
     * @param peekHeight how much of the bottom sheet will popup from the bottom at the start
     * @param bottomSheetView set this if bottom sheet will be animating and UI layout changes will be required
     */
    fun initBottomSheet(
        view: View,
        hideable: Boolean = true,
        peekHeight: Int = 0,
        bottomSheetView: View? = null
    ) {
        // bottomSheet stays unassigned until applyBottomSheetBehavior runs, and a detached view
        // hands that call to Utils.doOnceOnGlobalLayoutOfView.
        if (view.isAttachedToWindow) {
            applyBottomSheetBehavior(view, hideable, peekHeight, bottomSheetView)
        } else {
            Utils.doOnceOnGlobalLayoutOfView(view) {
                applyBottomSheetBehavior(view, hideable, peekHeight, bottomSheetView)
            }
        }
    }

    /**
     * Will toggle the bottom sheet between collapsed and expanded state
     */
    fun toggleExpand() {
        if (isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    fun isExpandedOrPeeking(): Boolean {
        // This is true for a collapsed sheet with a positive peek, for example 120.
        return bottomSheet.isExpanded || bottomSheet.behavior.peekHeight > 0
    }

    fun isExpanded(): Boolean {
        return bottomSheet.isExpanded
    }

    fun isCollapsing(): Boolean {
        // Settling while flagged expanded counts as collapsing; isExpanding reverses the flag
        // check and counts it as expanding.
        return isExpanded() && bottomSheet.behavior.state == BottomSheetBehavior.STATE_SETTLING
    }

    fun isExpanding(): Boolean {
        return !isExpanded() && bottomSheet.behavior.state == BottomSheetBehavior.STATE_SETTLING
    }

    /**
     * These four hooks do nothing by default, and implementers override only the ones they need.
     */
    fun onBottomSheetStateChanged(isExpanded: Boolean) {
        //Define your actions with bottom sheet event changes here
    }

    fun onBottomSheetSlide(bottomSheetView: View, slideOffset: Float) {
        //Define your actions with bottom sheet slides here
    }

    fun onAnimationUpdate(currentPeek: Int, endPeek: Int) {
        //Define your actions on bottom sheet animation peek change here
    }

    fun onAnimationEnd(endPeek: Int) {
        //Define your actions on bottom sheet animation end here
    }

    companion object {
        fun applyBottomSheetBehaviorToView(v: View, hideable: Boolean): BottomSheetBehavior<View>? {
            var behavior: BottomSheetBehavior<View>? = null
            // This returns null for any view whose layout params are not CoordinatorLayout params.
            if (v.layoutParams is CoordinatorLayout.LayoutParams) {
                val params =
                    v.layoutParams as CoordinatorLayout.LayoutParams
                behavior = BottomSheetBehavior<View>()
                params.behavior = behavior
                v.requestLayout()
                behavior = BottomSheetBehavior.from(v)
                behavior.isHideable = hideable
            }
            return behavior
        }

        abstract class BottomSheetSimpleCallback : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the expanded, collapsed and hidden states are mapped; dragging, settling
                // and every other state leave the flag untouched.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> onInternalStateChanged(true)
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN -> onInternalStateChanged(false)
                }
            }

            /**
             * This flag is separate from bottomSheet.isExpanded and starts false, so an initial
             * collapsed report fires nothing.
             */
            private var isExpanded: Boolean = false

            fun isExpanded(): Boolean {
                return isExpanded
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            fun setExpanded(expanded: Boolean) {
                isExpanded = expanded
            }

            private fun onInternalStateChanged(expanded: Boolean) {
                // Repeated reports of the same state are dropped, so onStateChanged fires only
                // when the value changes.
                if (isExpanded != expanded) {
                    isExpanded = expanded
                    onStateChanged(expanded)
                }
            }

            abstract fun onStateChanged(expanded: Boolean)
        }
    }
}
