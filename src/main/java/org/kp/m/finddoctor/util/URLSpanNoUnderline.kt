/*
 * Defines a URLSpan that keeps URLSpan's link drawing but turns the underline off afterwards.
 */
package org.kp.m.finddoctor.util

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline(pUrl: String) : URLSpan(pUrl) {
    override fun updateDrawState(pDrawState: TextPaint) {
        super.updateDrawState(pDrawState)
        pDrawState.isUnderlineText = false
    }
}
