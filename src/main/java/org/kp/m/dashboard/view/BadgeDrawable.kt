/*
 * Draws a filled circle with a count in it near the top-right of its bounds, meant to sit as one
 * layer of a LayerDrawable icon. The init block builds both paints once from resource ids.
 * setCount then updates the text and visibility and asks for a redraw, and draw reads that state.
 * The companion's setBadgeCount reuses a badge already in the target layer or makes a new one,
 * then puts it into the icon.
 */
package org.kp.m.dashboard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

class BadgeDrawable constructor(
    context: Context,
    @DimenRes textSizeRes: Int,
    @ColorRes textColorRes: Int,
    @ColorRes badgeColorRes: Int
) : Drawable() {

    private val badgePaint: Paint
    private val textPaint: Paint
    private val textBounds = Rect()
    private var textValue: String
    /**
     * Stays false until setCount gets a positive count, and draw returns at once while it is
     * false.
     */
    private var visiblitiy: Boolean

    init {
        val textSize = context.resources.getDimension(textSizeRes)

        textValue = ""
        visiblitiy = false

        badgePaint = Paint()
        badgePaint.color = ContextCompat.getColor(context, badgeColorRes)
        badgePaint.isAntiAlias = true
        badgePaint.style = Paint.Style.FILL

        textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, textColorRes)
        textPaint.typeface = Typeface.SANS_SERIF
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        if (!visiblitiy) {
            return
        }

        //Get the drawable's bounds
        val width = bounds.right - bounds.left.toFloat()
        val height = bounds.bottom - bounds.top.toFloat()

        // Position the badge in the top-right quadrant of the icon.
        val radius = Math.min(width, height) / 4 + 4.5f
        // Example: 48x48 bounds give radius 48/4+4.5 = 16.5, centerX 48-16.5+14.5 = 46 and centerY
        // 16.5-16.5 = 0. These positions are measured from the canvas origin, not from bounds.left
        // or bounds.top.
        val centerX = width - radius + 14.5f
        val centerY = radius - 16.5f

        //Draw badge circle
        canvas.drawCircle(centerX, centerY, radius, badgePaint)

        //Draw badge text
        textPaint.getTextBounds(textValue, 0, textValue.length, textBounds)
        val textHeight = (textBounds.bottom - textBounds.top).toFloat()
        // textPaint already centers the text horizontally, so only the baseline needs moving:
        // placing it half the measured text height below centerY centers the glyphs vertically on
        // the circle.
        val textY = centerY + textHeight / 2f
        canvas.drawText(textValue, centerX, textY, textPaint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity(): Int {
        return 0
    }

    fun setCount(count: Int) {
        textValue = count.toString()

        // Zero or negative counts hide the badge, though the text is still updated.
        visiblitiy = count > 0

        invalidateSelf()
    }

    companion object BadgeDrawableFactory {
        /**
         * Shows [count] on the layer [layerResId] of [icon], reusing an existing BadgeDrawable there if present.
         */
        fun setBadgeCount(
            context: Context, icon: LayerDrawable, count: Int,
            layerResId: Int,
            @DimenRes textSizeRes: Int, @ColorRes textColorRes: Int, @ColorRes badgeColorRes: Int
        ) {
            var badge: BadgeDrawable

            // Reuse drawable if possible
            val reuse = icon.findDrawableByLayerId(layerResId)

            // If the layer is missing or holds some other drawable, a new badge is made, and it
            // replaces that layer's drawable below.
            badge = if (reuse != null && reuse is BadgeDrawable) {
                reuse
            } else {
                BadgeDrawable(context, textSizeRes, textColorRes, badgeColorRes)
            }

            badge.setCount(count)

            // mutate() keeps the layer change from affecting other drawables that share this
            // icon's constant state.
            icon.mutate()
            icon.setDrawableByLayerId(layerResId, badge)
        }
    }
}
