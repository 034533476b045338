package org.kp.m.linkaccount.view

import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.widget.TextView
import org.kp.m.commons.R

// Draws link text in the brand colour without an underline.
class UnderlineLinkSpan(private val textView: TextView) : UnderlineSpan() {

    /**
     * Called on every draw. The colour is resolved through the TextView's context each time.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
        tp.color = textView.context.getColor(R.color.kp_blue)
    }
}
