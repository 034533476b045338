package org.kp.m.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * A span that replaces text with a circular background and adjusts padding based on the number of digits.
 *
 * @param backgroundColor The color of the circle background.
 * @param textColor The color of the text to be drawn.
 * @param cornerRadius The radius of the rounded corners.
 * @param spacing The horizontal padding around the text inside the circle.
 */
class CircleBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val cornerRadius: Float,
    private var spacing: Float,
    private var noOfDigit: Int
) : ReplacementSpan() {

    /**
     * Keeps the shrink from repeating on each measure or draw pass of this instance.
     */
    private var isSpacingUpdated = false

    private fun updateSpacingValueBasedOnNoOfDigit() {
        // Shrink the padding only once, not on every measure/draw pass
        if (noOfDigit > 1 && !isSpacingUpdated) {
            // Applies only when noOfDigit is above 1, e.g. spacing 13 becomes 10; single digits
            // keep full padding.
            spacing /= 1.3f
            isSpacingUpdated = true
        }
    }

    /**
     * Draws the circular background and text within the calculated dimensions.
     *
     * @param canvas The canvas on which the text will be drawn.
     * @param text The full text being rendered.
     * @param start The starting index of the character sequence to be drawn.
     * @param end The ending index of the character sequence to be drawn.
     * @param x The x-coordinate of the text origin.
     * @param top The top y-coordinate of the line.
     * @param y The baseline y-coordinate of the text.
     * @param bottom The bottom y-coordinate of the line.
     * @param paint The paint to draw with.
     */

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

        // Both getSize and draw call this, so whichever runs first applies the shrink and both use
        // the same spacing.
        updateSpacingValueBasedOnNoOfDigit()
        val textWidth = paint.measureText(text.subSequence(start, end).toString())
        // Width matches getSize: text plus spacing on each side, e.g. text 20 and spacing 10 give
        // 40; height spans the whole line.
        val rect = RectF(x, top.toFloat(), x + textWidth + spacing + spacing, bottom.toFloat())

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        // Text starts one spacing in from x, inside the rounded rectangle.
        canvas.drawText(text, start, end, x + spacing, y.toFloat(), paint)
    }

    /**
     * Measures the width of the replacing span.
     *
     * @param paint The paint to measure with.
     * @param text The text being measured.
     * @param start The starting index.
     * @param end The ending index.
     * @param fm Font metrics (can be null).
     * @return The total width in pixels (text width + horizontal padding).
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Must run here too, or the measured width would use the unshrunk spacing.
        updateSpacingValueBasedOnNoOfDigit()
        val textWidth = paint.measureText(text.subSequence(start, end).toString())
        // toInt truncates, e.g. 40.7 becomes 40; fm is left unchanged, so line height is not
        // altered.
        return (textWidth + spacing + spacing).toInt()
    }
}
