/*
 * These binding adapters handle help text: one turns web URLs in a TextView into underlined links
 * that report taps to a callback, and the other renders HTML.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.core.util.AccessibilityLinkUtils

@BindingAdapter("autoLinkWithUnderline")
fun autoLinkWithUnderline(textView: TextView, clickListener: (url: String) -> Unit) {
    Linkify.addLinks(textView, Linkify.WEB_URLS)
    // Link taps go through LinkMovementMethod only when AccessibilityLinkUtils reports
    // accessibility off; otherwise the movement method is left as it is.
    if (!AccessibilityLinkUtils.isAccessibilityEnabled(textView.context)) {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
    // Works on a copy of the linkified text so that spans can be swapped, then assigns the copy
    // back to the TextView.
    val spannable = SpannableString(textView.text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    // Swap each link span for one that reports clicks to clickListener and stays underlined
    spans.forEach {
        val start = spannable.getSpanStart(it)
        val end = spannable.getSpanEnd(it)
        spannable.removeSpan(it)
        // The URL is captured so that the new span's click reports the same address.
        val urlEndPoint = it.url
        val span = object : URLSpan(it.url) {
            override fun onClick(widget: View) {
                clickListener(urlEndPoint)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        spannable.setSpan(span, start, end, 0)
    }
    textView.text = spannable
}

@BindingAdapter("faqHtmlText")
fun setFaqHtmlText(textView: TextView, html: String?) {
    // A null string leaves the TextView's current text untouched.
    html ?: return
    val spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    textView.text = spannedHtml
}
