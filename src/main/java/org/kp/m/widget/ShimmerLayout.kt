/*
 * Each instance registers a weak reference in a shared list when it is built, so clear() can reach
 * it without keeping it alive. A ValueAnimator runs from attach to detach; on each frame it stores
 * its value in maskOffset and invalidates the view. dispatchDraw then draws the children into an
 * offscreen layer and paints a moving gradient over that layer.
 */
package org.kp.m.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/**
 * Loading placeholder: while attached it sweeps a light band across its children, left to right,
 * once every [ANIMATION_DURATION_MS]. clear() stops every shimmer still running (used at sign-out).
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * SRC_ATOP keeps the band only where the children drew pixels, so transparent areas stay
     * clear.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private var maskOffset = 0f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        // Drops references to layouts that have already been collected, so the list does not keep
        // growing.
        running.removeAll { it.get() == null }
        running.add(WeakReference(this))
    }

    fun startShimmerAnimation() {
        // Returns early so that a start before attaching, followed by the attach, still leaves
        // just one animator.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(-1f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                maskOffset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopShimmerAnimation() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmerAnimation()
    }

    override fun onDetachedFromWindow() {
        stopShimmerAnimation()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (animator == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // The layer isolates the children, so SRC_ATOP blends the band with them and not with
        // whatever lies behind the layout.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // Example with width 400: offset -1 puts the gradient at -400..0, off the left edge.
        // Offset 0 puts it at 0..400, brightest at 200. Offset 1 puts it at 400..800, off the
        // right edge.
        val bandStart = maskOffset * width
        maskPaint.shader = LinearGradient(
            bandStart, 0f, bandStart + width, 0f,
            intArrayOf(Color.TRANSPARENT, SHIMMER_COLOR, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 1500L
        private const val SHIMMER_COLOR = 0x66FFFFFF
        private val running = mutableListOf<WeakReference<ShimmerLayout>>()

        @JvmStatic
        fun clear() {
            // Layouts are removed from the list here, so a later clear() will not reach one that
            // was restarted after this call.
            running.forEach { it.get()?.stopShimmerAnimation() }
            running.clear()
        }
    }
}
