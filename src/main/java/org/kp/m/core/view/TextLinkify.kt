/*
 * Turns links in a TextView into styled, clickable spans that report taps to a separate listener
 * for each link kind. Linkify first adds plain URL spans, then each one is swapped for a
 * StyledUrlSpan over the same range, and the rebuilt text replaces the old text.
 */
package org.kp.m.core.view

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.webkit.URLUtil
import android.widget.TextView

fun replaceUrlSpan(
    view: TextView,
    spanStyle: SpanStyle,
    string: SpannableString,
    span: URLSpan,
    listener: (String) -> Unit
) {
    val linkStart = string.getSpanStart(span)
    val linkEnd = string.getSpanEnd(span)
    string.removeSpan(span)
    // The visible link text can differ from the span's target, so both are passed to
    // StyledUrlSpan.
    val url = string.subSequence(linkStart, linkEnd).toString()
    string.setSpan(
        StyledUrlSpan(view.context, spanStyle, span.url, url, listener),
        linkStart,
        linkEnd,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
}

/**
 * A no-op default, so a link kind with no listener still gets a styled span.
 */
val DEFAULT_LISTENER: (String) -> Unit = {}

/**
 * Extension Function used to linkify the URLs.
 */
fun TextView.textLinkify(
    spanStyle: SpanStyle = SpanStyle(),
    linkifyAction: () -> Unit = {
        Linkify.addLinks(this, Linkify.ALL)
    },
    phoneListener: (String) -> Unit = DEFAULT_LISTENER,
    urlListener: (String) -> Unit = DEFAULT_LISTENER,
    emailListener: (String) -> Unit = DEFAULT_LISTENER
) {

    linkifyAction()

    // replace the URL spans added by Linkify with styled spans
    val string = SpannableString(text)
    // A target containing tel: goes to the phone listener even if it is also a valid URL, and a
    // span matching none of the three checks keeps its plain URLSpan.
    string.getSpans(0, string.length, URLSpan::class.java).forEach { span ->
        when {
            span.url.contains("tel:") -> replaceUrlSpan(this, spanStyle, string, span, phoneListener)
            URLUtil.isValidUrl(span.url) -> replaceUrlSpan(this, spanStyle, string, span, urlListener)
            span.url.contains("mailto:") -> replaceUrlSpan(this, spanStyle, string, span, emailListener)
        }
    }

    // set custom spans for the content
    text = string
}
