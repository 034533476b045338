/*
 * A TextView that shows a greeting prefix followed by the greeting, splitting them onto two lines
 * when the view is tall enough, and shrinks the font so the widest line fits the width. onDraw
 * rebuilds the text when it no longer matches the built greeting. Setting the rebuilt text
 * triggers another draw, which finds the text matching and stops. Each fit starts again from
 * baseTextSize, and a shrink never goes below MINIMUM_TEXT_SIZE pixels.
 */
package org.kp.m.login.pemdashboard.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max
import org.kp.m.domain.isKpBlank

class PEMGreetingTextView : AppCompatTextView {

    /**
     * Unscaled size, taken from XML or at a prefix update made while the text is not shrunk. Every fit starts from it again,
     * so repeated shrinking does not compound.
     */
    private var baseTextSize: Float = 1f
    private var textScale: Float = 1f

    private var greetingPrefix: String = ""
    private var greetingText: String = ""

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        baseTextSize = textSize
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
        attrs,
        defStyle)

    fun setGreetingPrefixText(value: String) {
        greetingPrefix = value
        // The base is re-captured only when the view has no width yet or the last fit did not
        // shrink, so a shrunk size is never taken as the base.
        if (width == 0 || textScale > 1f) {
            baseTextSize = textSize
        }
    }

    private fun buildGreetingText(delimiter: String = "") {
        greetingText = if (greetingText.isKpBlank()) {
            "$greetingPrefix$delimiter${this.text}"
        } else {
            // The current prefix is located in the current text and only what follows it is kept;
            // if it is absent, the whole text is kept. An empty prefix is found at index 0.
            val prefixStartIndex = this.text.indexOf(greetingPrefix)
            val remainingText = if (prefixStartIndex < 0) this.text else
                this.text.subSequence((prefixStartIndex + greetingPrefix.length), this.text.length)
            "$greetingPrefix$delimiter$remainingText"
        }
        text = greetingText
        fitTextToWidth(this.text.toString())
    }

    private fun fitTextToWidth(text: String) {
        val paint = paint
        val measuredWidth = width
        if (measuredWidth == 0) {
            return
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize)
        // Example: a width of 600 px and a widest line of 800 px at a 90 px base give a scale of
        // 0.75, so the size becomes 67.5 px; a scale of 0.5 would give 45 px, which is raised to
        // 60. Empty text measures 0, which makes the scale infinite, so the base size stays.
        textScale = measuredWidth / text.split("\n").maxOf { paint.measureText(it) }
        if (textScale <= 1f) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                max(MINIMUM_TEXT_SIZE, baseTextSize * textScale))
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        fitTextToWidth(this.text.toString())
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val availableLines =
            (measuredHeight - paddingTop - paddingBottom) / lineHeight
        if (availableLines >= 2 && !this.text.contains("\n")) {
            buildGreetingText("\n")
        } else if (!this.text.equals(greetingText)) {
            buildGreetingText()
        }
    }

    companion object {
        private const val MINIMUM_TEXT_SIZE = 60F
    }
}
