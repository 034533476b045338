package org.kp.m.appts.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import org.kp.m.commons.R

object AccordionAnimator {
    /**
     * Create an animation to collapse a view
     *
     * @param view View object to be collapsed
     * @return Animation object
     */
    fun createCollapseAnimation(view: View): Animation {
        val measuredHeight = view.measuredHeight
        val animation: Animation = CollapseAnimation(view, measuredHeight)
        // The duration is 1 ms per dp of height, e.g. 300 px at density 2.0 gives 150 ms.
        animation.duration =
            (measuredHeight / view.context.resources.displayMetrics.density).toLong()
        return animation
    }

    /**
     * Create an animation to expand a view
     *
     * @param view View object to be expanded
     * @param useDelay Boolean value indicating if a delay before animation should be used or not
     * @return Animation object
     */
    fun createExpandAnimation(view: View, useDelay: Boolean): Animation {
        // The view is measured before its height is forced to 0, so the target is its full content
        // height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = view.measuredHeight
        // Starting at height 0 and visible lets the expansion grow from nothing.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animation: Animation = ExpandAnimation(view, measuredHeight)
        if (useDelay) {
            animation.startOffset = 300
        }
        animation.duration =
            (measuredHeight / view.context.resources.displayMetrics.density).toLong()
        return animation
    }

    /**
     * Create an animation to show or hide a view depending on current visibility
     *
     * @param currentVisibility Boolean value indicating current visibility of view
     * @param useDelay Boolean value indicating if a delay before animation should be used or not
     * @param animate Boolean value indicating is the showing or hiding of view should be animated.
     * Pass true if it should be animated, false if the operation should be immediate.
     * @param view View object to be expanded
     * @return Animation object
     */
    fun createToggleAnimation(
        currentVisibility: Boolean,
        useDelay: Boolean,
        animate: Boolean,
        view: View
    ): Animation {
        // This expands only when both flags are true, so animate=false collapses even a visible
        // view.
        return if (currentVisibility && animate) {
            createExpandAnimation(view, useDelay)
        } else {
            createCollapseAnimation(view)
        }
    }

    /**
     * Expand/collapse a message indicated by the current visibility
     *
     * @param messageView View to be animated
     * @param buttonView View to be animated
     * @param image View to be toggled with UP/DOWN
     * @param currentVisibility Boolean value indicating the state to show. Pass true to expand,
     * false to collapse.
     * @param useDelay Boolean value indicating whether there should be a delay before animation is
     * started or not.
     * @param animate Boolean value indicating whether to animate the expand/collapse or not.
     */
    fun expandOrCollapse(
        messageView: View,
        buttonView: View,
        image: View,
        currentVisibility: Boolean,
        useDelay: Boolean,
        animate: Boolean
    ) {
        val drawable: Drawable?
        val accordionButtonTextId: Int

        val accordionMessageAnim: Animation
        val accordionButtonAnim: Animation

        if (!currentVisibility) {
            accordionButtonTextId = org.kp.m.widget.R.string.accordion_read_more
            accordionMessageAnim = createCollapseAnimation(messageView)
            accordionButtonAnim = createCollapseAnimation(buttonView)
            drawable = ContextCompat.getDrawable(image.context, R.drawable.ic_down_arrow)
        } else {
            accordionButtonTextId = org.kp.m.widget.R.string.accordion_read_less
            accordionMessageAnim = createExpandAnimation(messageView, useDelay)
            drawable = ContextCompat.getDrawable(image.context, R.drawable.ic_up_arrow)
            // Here currentVisibility is true, so the button expands only when animate is true and
            // otherwise collapses.
            accordionButtonAnim =
                createToggleAnimation(currentVisibility, useDelay, animate, buttonView)
        }

        messageView.startAnimation(accordionMessageAnim)
        buttonView.startAnimation(accordionButtonAnim)
        // The arrow points down with "read more" when collapsed and up with "read less" when
        // expanded.
        image.background = drawable
        image.contentDescription =
            image.context.getString(accordionButtonTextId)
    }

    class ExpandAnimation(private val view: View, private val measuredHeight: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            // On the last frame the height goes back to WRAP_CONTENT so the view can follow later
            // content changes.
            view.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (measuredHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    class CollapseAnimation(private val view: View, private val measuredHeight: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            if (interpolatedTime == 1f) {
                // The last frame hides the view instead of leaving it at height 0.
                view.visibility = View.GONE
            } else {
                view.layoutParams.height =
                    measuredHeight - (measuredHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }
}
