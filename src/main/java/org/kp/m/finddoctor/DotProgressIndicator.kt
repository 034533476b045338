/*
 * Draws a centred row of dotCount dots that pulse in turn between half and full size. Each
 * constructor converts the dp sizes to pixels and then builds the layout. buildLayout creates one
 * view and one scale animator per dot. It then adds an index animator that counts from 0 to
 * dotCount over animationDuration, starts the dot at each index it reaches, and loops forever.
 * Visibility changes and window attach and detach start or cancel only the index animator, and
 * each dot animator finishes its own pulse.
 */
package org.kp.m.finddoctor

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

class DotProgressIndicator : FrameLayout {
    private var dotCount = 3
    private var dotMargin = 0
    private var dotSize = 0
    private var indexAnimator: ValueAnimator? = null
    private var dotAnimator: ValueAnimator? = null
    private var dotProgressBar: LinearLayout? = null
    private var dotDrawableRes = R.drawable.dot_1
    private var animationDuration: Long = 1000
    /**
     * Holds one animator per dot, in layout order, and the index animator looks up this list by
     * index, so its size must equal dotCount.
     */
    private val dotAnimators = ArrayList<Animator>()
    private var minScale = 0.5f
    private var maxScale = 1.0f

    /**
     * Life cycle constructor override
     *
     * @param context Context
     */
    constructor(context: Context) : super(context) {
        setDefaults()
        buildLayout()
    }

    /**
     * Life cycle constructor override
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setDefaults()
        buildLayout()
    }

    /**
     * Life cycle constructor override
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr Int
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setDefaults()
        buildLayout()
    }

    /**
     * This must run before buildLayout, because the dot views are sized and spaced from these
     * pixel values.
     */
    private fun setDefaults() {
        dotMargin = convertDpToPixel(4f, context)
        dotSize = convertDpToPixel(4f, context)
    }

    @Suppress("unchecked_cast")
    private fun createDotAnimator(view: View): Animator {
        if (dotAnimator != null) {
            return dotAnimator!!
        }
        // Together with repeatCount 1 and REVERSE, a pulse grows from minScale to maxScale and
        // shrinks back. Each half takes animationDuration / dotCount, using integer division: 1000
        // ms with 3 dots gives 333 ms up and 333 ms down.
        val animator = ValueAnimator.ofFloat(minScale, maxScale)
        animator.addUpdateListener {
            view.scaleX = it.animatedValue as Float
            view.scaleY = it.animatedValue as Float
        }
        animator.duration = (animationDuration / dotCount)
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.interpolator = LinearInterpolator()
        return animator
    }

    private fun buildLayout() {
        clipChildren = false
        clipToPadding = false
        dotProgressBar = LinearLayout(context)
        val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        dotProgressBar?.layoutParams = layoutParams
        dotProgressBar?.clipChildren = false
        dotProgressBar?.clipToPadding = false
        addView(dotProgressBar)
        dotAnimators.clear()
        for (index in 0 until dotCount) {

            // Create a view for the dot
            val view = View(context)

            // Set the layout parameters
            val containerLayoutParams = LayoutParams(
                    dotSize * 2,
                    dotSize * 2
            )
            // Each dot box is dotSize * 2 pixels square, which is 8dp by default. Margins go on
            // the top, right and bottom only, so neighbouring dots sit dotMargin apart.
            containerLayoutParams.setMargins(0, dotMargin, dotMargin, dotMargin)
            view.layoutParams = containerLayoutParams
            // Dots rest at minScale between pulses.
            view.scaleX = minScale
            view.scaleY = minScale
            view.setBackgroundResource(dotDrawableRes)

            // Add the completed view to view as a child
            dotProgressBar?.addView(view)

            // Create the animation for the view
            dotAnimators.add(createDotAnimator(view))
        }
        // Cancels any running index animator before a new one replaces it.
        indexAnimator?.cancel()
        // ofInt(0, dotCount) can yield every value from 0 to dotCount inclusive. With 3 dots, the
        // values 0, 1 and 2 start the dot animators, and 3 has no dot.
        indexAnimator = ValueAnimator.ofInt(0, dotCount)
        indexAnimator?.addUpdateListener { valueAnimator -> // do not animate an index after the indicator count
            if (valueAnimator.animatedValue as Int != dotCount) {
                dotAnimators[valueAnimator.animatedValue as Int].start()
            }
        }
        indexAnimator?.repeatMode = ValueAnimator.RESTART
        // The loop never ends on its own, and only stopAnimation or a detach cancels it.
        indexAnimator?.repeatCount = ValueAnimator.INFINITE
        indexAnimator?.duration = animationDuration
        indexAnimator?.interpolator = LinearInterpolator()

        // start an animation by default
        startAnimation()
    }

    /**
     *
     * @param visibility visibility type; View.VISIBLE starts the animation, any other value stops it
     */
    override fun setVisibility(visibility: Int) {
        // Any value other than VISIBLE cancels the index animator, and super.setVisibility applies
        // the change afterwards.
        when (visibility) {
            VISIBLE -> startAnimation()
            else -> stopAnimation()
        }
        super.setVisibility(visibility)
    }

    /**
     *start the animation for the indicator
     */
    fun startAnimation() {
        indexAnimator?.start()
    }

    /**
     *stop the animation for the indicator
     */
    fun stopAnimation() {
        indexAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when the view is visible and the animator is not already started, because
        // detaching cancelled it.
        if (visibility == VISIBLE && indexAnimator?.isStarted == false) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the infinite index animator before detaching so that it does not keep running
        // while off screen.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Scales by densityDpi / DENSITY_DEFAULT (160) and truncates the result: 4dp becomes 12 px
         * at 480 dpi and 6 px at 240 dpi.
         */
        fun convertDpToPixel(dp: Float, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }
    }
}
