package org.kp.m.dashboard.greeting.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import org.kp.app.R
import org.kp.mobile.commons.extensions.setStatusBarHeightListener
import org.kp.mobile.core.ToolbarAccessibility

class GreetingTextView : androidx.appcompat.widget.AppCompatTextView {
    private var textScaleRatio = 1.0f
    private var originalTextSize = 1.0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Only this constructor records the inflated size; fitTextToWidth restores it before each
        // fit.
        originalTextSize = textSize
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Shrinks the text so that it fits the view's width, but not below the minimum size
    private fun fitTextToWidth(text: String) {
        val textPaint = paint
        val width = width
        // Before layout the width is 0, which would give a ratio of 0 and force the minimum size.
        if (width == 0) return
        // Resetting to the original size first keeps earlier shrinks from compounding.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
        // Example: 300px available over 400px measured gives 0.75, so 80px text becomes 60px.
        textScaleRatio = width / text.split("\n").maxOf { textPaint.measureText(it) }
        // Text only shrinks, never grows, and never goes below 60px (nor below its own size when that is smaller).
        if (textScaleRatio <= 1.0f) this.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(Math.min(GREETING_TEXT_MIN_SIZE, originalTextSize), originalTextSize * textScaleRatio))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        applyStatusBarPadding()
        // When the greeting wraps, move the part after the salutation onto its own line
        if ((measuredHeight - paddingTop - paddingBottom) / lineHeight >= 2) {
            if (!text.contains("\n")) {
                // Moves what follows the salutation's first occurrence onto a second line. The
                // newline check stops this repeating on every draw, since setting text redraws
                // through onTextChanged.
                text = context.getString(R.string.hi) + "\n" + text.subSequence(text.indexOf(context.getString(R.string.hi)) + context.getString(R.string.hi).length, text.length).toString()
            }
        }
        fitTextToWidth(text.toString())
    }

    private fun applyStatusBarPadding() {
        setStatusBarHeightListener { statusHeight ->
            setPadding(paddingLeft, ToolbarAccessibility.getHeight(context) + statusHeight, paddingRight, paddingBottom)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitTextToWidth(text.toString())
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Redraw so onDraw reapplies the line split and the width fit.
        invalidate()
    }

    companion object {
        private const val GREETING_TEXT_MIN_SIZE = 60F
    }
}
