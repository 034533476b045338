/*
 * A link movement method for TextViews that ignores taps falling after the end of the text, so a
 * link at the very end is not triggered by touching blank space beyond it.
 */
package org.kp.m.appts.codeofconduct.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

object TextEndLinkMovementMethod : LinkMovementMethod() {
    // Consumes touches that land past the last character of the text
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point into layout coordinates by removing padding and adding
            // scroll. For example, x of 50 with left padding 10 and scrollX 0 gives 40.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            // For a 12-character text, an offset of 12 means the point lies past the last
            // character, so the event is consumed and no link is clicked. Only ACTION_DOWN and
            // ACTION_UP are checked; every other action goes straight to super.
            if (layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat()) >= widget.text.length) {
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
