package org.kp.m.pharmacy.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Written from its caller (MedicationStatusViewUtils): a movement method that hands a tap on the
 * prescription text to its listener with the item it was made for; a tap on a link still opens the link.
 */
class PrescriptionTextClickMovementMethod(private val item: Any?) : LinkMovementMethod() {
    private var onTextClickListener: ((Any?) -> Unit)? = null

    fun setOnTextClickListener(listener: (Any?) -> Unit) {
        onTextClickListener = listener
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout
        if (event.action == MotionEvent.ACTION_UP && layout != null) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) {
                onTextClickListener?.invoke(item)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
