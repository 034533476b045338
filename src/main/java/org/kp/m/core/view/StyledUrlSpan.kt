/*
 * URL span that styles its link text from a SpanStyle and routes clicks to the supplied listener,
 * or to URLSpan's default handling when the listener is DEFAULT_LISTENER.
 */
package org.kp.m.core.view

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class StyledUrlSpan(
    private val context: Context,
    private val spanStyle: SpanStyle,
    private val url: String,
    private val formattedString: String,
    private val clickListener: ((
        clickedText: String
    ) -> Unit)
) : URLSpan(url) {
    private fun dispatchClick() {
        // Any url containing tel: anywhere hands the listener formattedString; all other urls hand
        // it the url itself.
        if (url.contains("tel:")) {
            clickListener.invoke(formattedString)
        } else {
            clickListener.invoke(url)
        }
    }

    override fun onClick(widget: View) {
        if (clickListener != DEFAULT_LISTENER) {
            dispatchClick()
        }
        else {
            super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = spanStyle.underLine
        // Zero keeps the color set by URLSpan; any other value is resolved as a color resource id.
        if (spanStyle.color != 0) {
            ds.color = context.getColor(spanStyle.color)
        }
        ds.typeface = spanStyle.typeface
    }
}
