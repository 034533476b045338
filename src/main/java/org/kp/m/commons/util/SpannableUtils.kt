/*
 * Text styling helpers: a label-plus-value string with a separate text appearance for each part,
 * HTML to Spanned conversion, and a builder that colors a whole string with a given span.
 */
@file:JvmName("SpannableUtils")

package org.kp.m.commons.util

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes
import org.kp.m.commons.R

fun generateSpannableString(context: Context,
                            labelName: String,
                            value: String,
                            applyStyles: Boolean = true,
                            @StyleRes labelStyle: Int = R.style.body_small_text_book_dolphin,
                            @StyleRes valueStyle: Int = R.style.body_small_text_book_inky): SpannableString {
    // Example: label "Name: " and value "Ann" give span 0–6 for the label style and span 6–9 for
    // the value style.
    val formattedString = labelName + value
    val formattedIndex = formattedString.length
    val spannableString = SpannableString(formattedString)
    // With applyStyles false the text is returned joined but unstyled.
    if (applyStyles) {
        spannableString.setSpan(TextAppearanceSpan(context, labelStyle),
                0, labelName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(TextAppearanceSpan(context, valueStyle),
                labelName.length, formattedIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}

fun String.getSpannedText(): Spanned {
    // Legacy mode separates block-level HTML elements with blank lines.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun setLabelTextColor(span: ForegroundColorSpan, text: String): SpannableStringBuilder {
    // Change color of the field label
    val spannableString = SpannableStringBuilder(text)
    // Exclusive bounds mean text later inserted at either end does not take the color.
    spannableString.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}
