/*
 * Wraps text in a SpannableString and marks each URL found by getUrlsFromString with a span that
 * reports that URL to a listener when tapped.
 */
@file:JvmName("SpannableStringsKt")

package org.kp.m.core.extensions

import android.text.SpannableString
import org.kp.m.domain.getUrlsFromString

private fun applyClickableSpans(text: String, urls: List<String>, listener: UrlClickListener): SpannableString {
    return SpannableString(text).also {
        urls.forEach { url ->
            val indexOfUrl = text.indexOf(url)
            val urlLength = indexOfUrl + url.length
            // Holds only for a non-empty URL, e.g. start 4 and length 10 give end 14.
            if (indexOfUrl < urlLength) {
                it.setSpan(UrlClickableSpan(url, listener), indexOfUrl, urlLength, 0)
            }
        }
    }
}

fun getSpannableStringClickable(text: String?, listener: UrlClickListener): SpannableString? {
    if (text == null) return null

    text.getUrlsFromString().let {
        // Text without URLs is still wrapped, so null comes back only for null input.
        return if (it.isNotEmpty()) applyClickableSpans(text, it, listener) else SpannableString(text)
    }
}
