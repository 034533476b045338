/*
 * A typeface span that applies a given Typeface for both drawing and measuring. It fakes bold or
 * italic when the paint's old style had them but the new typeface lacks them.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, newType: Typeface) : TypefaceSpan(family) {
    private val typeface: Typeface

    companion object {
        fun applyTypeface(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0
            // These are the old style bits that the new typeface lacks. For example, BOLD_ITALIC
            // text given a plain typeface fakes both.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

    init {
        typeface = newType
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
