/*
 * A clickable span that hands its stored URL string to the listener on tap.
 */
package org.kp.m.core.extensions

import android.text.style.ClickableSpan
import android.view.View

class UrlClickableSpan(
    private val text: String,
    private val listener: UrlClickListener
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onURLClicked(text)
    }
}
