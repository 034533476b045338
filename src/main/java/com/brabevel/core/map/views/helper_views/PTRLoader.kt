/*
 * Draws a ring loader made of a background circle, a coloured arc, an optional percentage in the
 * middle and an optional caption below it, in one of two modes. In spinning mode a repeating
 * animator rotates a fixed 90° arc. In determinate mode the arc starts at the top (-90°) and
 * sweeps progress × 360°. setProgress and startInfiniteLoading switch modes through short
 * animations that reshape the arc, and attach, detach and visibility changes start or stop the
 * spinner. The animators only change arcStart, arcDegrees and progress and then invalidate, and
 * onDraw reads those fields on every frame.
 */
package com.brabevel.core.map.views.helper_views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.mapbox.android.gestures.Utils
import com.brabevel.core.R
import com.brabevel.core.map.helpers.extensions.getColor

internal class PTRLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Null means spinning mode; otherwise a fraction from 0 to 1 that both the sweep and the
     * percentage label come from.
     */
    private var progress: Float? = null
    private val textPaint = TextPaint()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 13f, context.resources.displayMetrics
        )
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
    private val rect: RectF = RectF()
    /**
     * Sweep and start angle in degrees, where 0 is the right-hand side and -90 is the top; these
     * are the only arc state the animators touch.
     */
    private var arcDegrees: Float = 90f
    private var arcStart: Float = 0f
    /**
     * The repeating spinner, created in init by setupInfiniteLoading before anything can call
     * setAnimationActive.
     */
    private lateinit var animator: ValueAnimator

    /**
     * Animates between two progress values; it is cancelled before a new one is made, so at most
     * one runs at a time.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Curve selectors that createFloatAnimator matches; any other value gives a linear curve.
     */
    val DECEL = 1
    val ACCEL = 2
    val LINEAR = 3

    private val textColor: Int
    private val circleColor: Int
    private val arcColor: Int

    /**
     * Zero, the default, makes onDraw adopt the largest radius that fits on the first draw, and
     * that value is kept from then on.
     */
    private var circleRadius: Float = 0f

    private var strokeWidthCircle = 0f
    private var strokeWidthArc = 0f

    private var loaderTextMarginTop = 0f

    private var text: String? = null

    init {
        textColor = getColor(R.color.light_sky_blue)
        setupInfiniteLoading()
        circleColor = getColor(R.color.hawkes_blue)
        arcColor = getColor(R.color.navigationHeaderBlue)
        val attributes: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PTRLoader)
        try {
            circleRadius = attributes.getDimension(R.styleable.PTRLoader_circleRadius, 0f)
            // The default stroke widths are converted from 5 and 8 dp to pixels.
            strokeWidthCircle = attributes.getDimension(R.styleable.PTRLoader_circleStrokeWidth, Utils.dpToPx(5f))
            strokeWidthArc = attributes.getDimension(R.styleable.PTRLoader_arcStrokeWidth, Utils.dpToPx(8f))
            loaderTextMarginTop = attributes.getDimension(R.styleable.PTRLoader_loaderTextMarginTop, 0f)

            paint.textSize = attributes.getDimension(R.styleable.PTRLoader_loaderTextSize, paint.textSize)
            text = attributes.getString(R.styleable.PTRLoader_loaderText)

            // Recycling sits inside the try, so an exception before this line leaves the array
            // unrecycled and keeps the defaults that were already set.
            attributes.recycle()
        } catch (exception: java.lang.Exception) {
            // unreadable attributes are ignored and the defaults stay
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setAnimationActive(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAnimationActive(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var label = text
        // The caption's wrapped height, plus the top margin when there is a caption, is space
        // taken from the ring and later split between above and below it.
        var requiredHeightForTextView = calculateTextHeight(label)
        if (requiredHeightForTextView != 0f) {
            requiredHeightForTextView += loaderTextMarginTop
        }

        // Example: for a 100×120 view with a 20 px caption and a 4 px margin, the reserved height
        // is 24, so loaderRadius = 50 − 12 = 38.
        val loaderRadius = (width.coerceAtMost(height) / 2f) - requiredHeightForTextView / 2
        if (circleRadius == 0f) {
            circleRadius = loaderRadius
        }

        // An attribute radius larger than the available space is clamped to the space.
        val radius = circleRadius.coerceAtMost(loaderRadius);

        // draw circle background
        paint.style = Paint.Style.STROKE
        paint.color = circleColor
        paint.strokeWidth = strokeWidthCircle

        // The ring moves up by half the reserved height, so 60 − 12 = 48 in the example above.
        var centerY = height / 2f
        if (requiredHeightForTextView > 0f) {
            centerY -= requiredHeightForTextView / 2
        }

        // The radius is reduced by half the arc stroke so the circle's stroke is centred on the
        // same line as the arc's stroke.
        canvas.drawCircle(width / 2f, centerY, radius - (strokeWidthArc / 2), paint)

        // draw percentage
        progress?.let {
            // For example, 0.456 gives "45%", because toInt truncates.
            label = "${(it * 100).toInt()}%"

            val requiredHeightForProgressText = calculateTextHeight(label)
            // Adding a quarter of the text height to the centre lowers the baseline so the label
            // looks roughly centred; the x value is the centre because textAlign is CENTER.
            drawText(canvas, width / 2f, (requiredHeightForProgressText / 4f) + centerY, label)
        }

        // draw progress
        paint.color = arcColor
        paint.strokeWidth = strokeWidthArc

        // The arc's bounds are inset by half its stroke so the stroke stays inside the radius.
        val size = radius * 2 - strokeWidthArc

        rect[0f, 0f, size] = size
        // Centring in the whole view and then moving up by half the reserved height puts the arc's
        // centre at centerY. Example: size 68 in a 100×120 view gives a top of 26, then 26 − 12 =
        // 14, and 14 + 34 = 48.
        rect.offset((width - size) / 2f, (height - size) / 2f)

        if (requiredHeightForTextView > 0f) {
            rect.offset(0f, -requiredHeightForTextView / 2)
        }

        canvas.drawArc(rect, arcStart, arcDegrees, false, paint)

        if (text != null) {
            // The caption's baseline goes below the ring at the reserved height minus 3 dp.
            drawText(canvas, width / 2f, centerY + radius + requiredHeightForTextView - Utils.dpToPx(3f), text)
        }
    }

    /**
     * Draws the label filled with a thin stroke in the text colour and puts back only the paint
     * style. The colour and stroke width stay changed, which is why onDraw sets them again before
     * the arc.
     */
    private fun drawText(canvas: Canvas, x: Float, y: Float, label: String?) {
        if (label != null) {
            val ps = paint.style
            paint.color = textColor
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1f
            canvas.drawText(label, x, y, paint)
            paint.style = ps
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        setAnimationActive(isVisible)
    }

    /**
     * Acts only when the wanted state differs from whether the spinner is running, so repeated
     * calls are harmless.
     */
    private fun setAnimationActive(active: Boolean) {
        if (active != animator.isRunning) {
            if (active) {
                // Determinate progress keeps the arc at the top, so the spinner stays off.
                if (progress == null) {
                    animator.start()
                }
            } else {
                animator.cancel()
            }
        }
    }

    /**
     * Sets the progress instantly without animation
     */
    private fun setProgressInstantly(progress: Float) {
        // Determinate mode always starts the arc at the top.
        arcStart = -90f
        this.progress = progress
        arcDegrees = progress * 360f
        invalidate()
    }

    /**
     * Puts the view into spinning mode without starting it; onAttachedToWindow or a visibility
     * change starts it later.
     */
    private fun setupInfiniteLoading() {
        progress = null
        arcDegrees = 90f
        arcStart = -90f
        animator = createtInifitineLoadingAnimator()
        invalidate()
    }

    /**
     * Sets the progress of the loader
     * @param progress Float progress between <0,1>
     * @param animated determines if setting the progress should be animated
     **/
    fun setProgress(progress: Float, animated: Boolean = true) {
        if (animated) {
            // When the spinner is running, the arc first shrinks to nothing and then this method
            // is called again. The spinner is stopped by then, so the second call animates
            // normally.
            if (animator.isRunning) {
                // Transitioning from infinite loading to percentage
                transitionFromInfiniteLoadingToZeroPercentage { setProgress(progress, animated) }
                return
            }

            animateToProgress(progress)
        } else {
            // Stops the spinner so it no longer overwrites arcStart, then jumps straight to the
            // value.
            animator.cancel()
            setProgressInstantly(progress)
        }
    }

    fun getText(): String? = text

    /**
     * Sets the loader text
     * @param text String
     */
    fun setText(text: String?) {
        this.text = text
    }

    /**
     * Animates from the current progress, or from 0 when coming from spinning mode, to the target
     * over 500 ms with a decelerating curve.
     */
    private fun animateToProgress(progress: Float, runnable: Runnable? = null) {
        progressAnimator?.cancel()
        val savedFromProgress = this.progress ?: 0f
        progressAnimator = createFloatAnimator({ animation ->
            val value = animation.animatedValue as Float
            // Example: from 0.2 to 0.6 at animated value 0.5 gives 0.4, which is a 144° sweep.
            setProgressInstantly(savedFromProgress + (progress - savedFromProgress) * value)
        }, runnable, DECEL)

        progressAnimator?.start()
    }

    /**
     * Result of function is fed into animator that shows animation
     * @param updateListener interface for updating animator
     * @param type use DECEL for decelerating from start position, ACCEL for accelerating to end position
     * @param runnable callback in case need to trigger stuff after animation end
     */
    private fun createFloatAnimator(
        updateListener: ValueAnimator.AnimatorUpdateListener,
        runnable: Runnable? = null,
        type: Int = DECEL,
        duration: Int = 500
    ): ValueAnimator {
        // Every animator here runs from 0 to 1 and callers interpolate their own values. The ×2
        // factor makes the accelerate and decelerate curves steeper than the default.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration.toLong()
        with(animator) {
            interpolator = when (type) {
                DECEL ->
                    DecelerateInterpolator(2f)
                ACCEL ->
                    AccelerateInterpolator(2f)
                else ->
                    LinearInterpolator()
            }
            addUpdateListener(updateListener)
            // The callback runs on end, which ValueAnimator also reports after a cancel.
            if (runnable != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        runnable.run()
                    }
                })
            }
        }
        return animator
    }

    /**
     * Shrinks the sweep to 0 while turning the start to 270°, which is the same angle as the -90°
     * that determinate mode then uses, so the arc grows on from the top without a jump.
     */
    private fun transitionFromInfiniteLoadingToZeroPercentage(runnable: Runnable?) {
        animator.cancel()

        val savedArcDegrees = arcDegrees
        val savedArcStart = arcStart
        createFloatAnimator({ animation ->
            val value = animation.animatedValue as Float
            arcDegrees = savedArcDegrees + (0f - savedArcDegrees) * value
            arcStart = savedArcStart + (270 - savedArcStart) * value
            invalidate()
        }, runnable, DECEL).start()
    }

    /**
     * Turns the start back to 0° over 200 ms, then grows the sweep to 90° over 500 ms while the
     * spinner starts from 0°, so the rotation continues from where the arc stopped.
     */
    private fun transitionFromPercentageToInfiniteLoading() {
        progressAnimator?.cancel()
        // Clearing progress removes the percentage label at once and marks the view as being in
        // spinning mode.
        this.progress = null
        val savedArcStart = arcStart

        createFloatAnimator({ animation ->
            val value = animation.animatedValue as Float
            arcStart = savedArcStart + (0f - savedArcStart) * value
            invalidate()
        }, {
            val savedArcDegrees = arcDegrees
            createFloatAnimator({ animation ->
                val value = animation.animatedValue as Float
                arcDegrees = savedArcDegrees + (90 - savedArcDegrees) * value
                invalidate()
            }, null, LINEAR).start()
            // The spinner writes arcStart and the second animator writes arcDegrees, so both can
            // run at the same time without conflict.
            animator.start()
        }, LINEAR, 200).start()
    }

    /**
     * Plays the morph when a percentage is showing; otherwise it starts the spinner directly.
     */
    fun startInfiniteLoading() {
        if (progress != null) {
            transitionFromPercentageToInfiniteLoading()
        } else {
            animator.start()
        }
    }

    private fun calculateTextHeight(label: String?): Float {
        if (label != null) {
            textPaint.isAntiAlias = true
            textPaint.textSize = paint.textSize
            // The text wraps at the view's width, so a long caption reserves the height of several
            // lines.
            val textLayout = StaticLayout.Builder.obtain(label, 0, label.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build()

            return textLayout.height.toFloat()
        } else {
            return 0f
        }
    }

    fun createtInifitineLoadingAnimator(): ValueAnimator {
        val valueAnimator = createFloatAnimator({ animation ->
            arcStart = (animation.animatedValue as Float) * (1080 / 3)
            invalidate()
        }, null, LINEAR, 1000)
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        return valueAnimator
    }
}
