/*
 * This button visually centers a left compound drawable together with its text. Gravity is forced
 * to start, and onDraw shifts the canvas right by half of the unused width before the normal
 * drawing runs. The width is measured from the transformed text, such as a password mask, so it
 * matches what is actually drawn. Without a left drawable, the button draws normally.
 */
package org.kp.m.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * This button centers the text and drawables (left drawable only) within the button.
 */
class DrawableCenterButton : AppCompatButton {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Start gravity places the content at the left edge, so the canvas translation alone is
        // what centers it.
        gravity = Gravity.CENTER or Gravity.START
    }

    override fun onDraw(canvas: Canvas) {
        val drawableLeft = compoundDrawables[0]

        if (drawableLeft == null) {
            super.onDraw(canvas)
            return
        }

        val imagePadding = compoundDrawablePadding
        val drawableWidth = drawableLeft.intrinsicWidth

        // This is the available width inside the horizontal padding, not the width of the text.
        val textWidth = (width - paddingLeft - paddingRight).toFloat()
        val transformationMethod = transformationMethod
        val textContent = if (transformationMethod != null) transformationMethod.getTransformation(text, this) else text
        val textContentStr = textContent.toString()
        val textDrawWidth = paint.measureText(textContentStr)
        // The drawable padding counts only when there is text, so an icon-only button measures
        // just the drawable's width.
        val actualContentWidth = drawableWidth + textDrawWidth + if (textDrawWidth > 0) imagePadding else 0

        // Only shifts when the content fits, e.g. available 300 and content 24+8+100=132 shift by 84.
        if (actualContentWidth < textWidth) {
            canvas.translate((textWidth - actualContentWidth) / 2, 0f)
        }

        super.onDraw(canvas)
    }
}
