/*
 * For baseline alignment, this ImageSpan places its drawable by translating the canvas itself, so
 * that the drawable's bottom edge sits 14 pixels below the text baseline; every other alignment
 * uses the standard ImageSpan drawing.
 */
package org.kp.m.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * ImageSpan that, for baseline alignment, draws the image relative to the text baseline
 * with a fixed downward offset.
 */
class BaselineAlignImageSpan(context: Context, bitmap: Bitmap, alignment: Int): ImageSpan(context, bitmap, alignment) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if(mVerticalAlignment != ALIGN_BASELINE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        } else {
            val drawable = getDrawable()
            canvas.save()
            // For example, baseline y 40 and bounds bottom 30 give transY 24, so with bounds
            // starting at 0 the image covers 24 to 54; save and restore keep this shift from
            // affecting later drawing on the canvas.
            val transY = (y - drawable.bounds.bottom + 14).toFloat()
            canvas.translate(x, transY)
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
