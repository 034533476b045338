/*
 * Turns an HTML string into a TextView's text in which every link becomes an underlined clickable
 * span that reports the link's text, its URL (or null for phone links), a card title and a card
 * number to a caller-supplied listener. It also picks a health-info card image from an id. The
 * public adapter parses the HTML and hands each link span to a private helper, which swaps it for
 * the clickable span in place.
 */
package org.kp.m.dashboard.preventivecare.view

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.app.R
import org.kp.m.dashboard.preventivecare.model.HealthInfoData
import org.kp.m.core.util.AccessibilityLinkUtils

object HealthInfoBindingAdapters {

    /**
     * Data-binding adapter for the four attributes together. When htmlText is null the view's
     * existing text is left untouched.
     */
    @JvmStatic
    @BindingAdapter("htmlText", "autoLinkClickWithUnderline","preventiveTitle","preventiveCareNo" )
    fun autoLinkClickWithUnderline(
        textView: TextView, htmlText: String?,
        clickListener:(textClicked:String,urlClicked:String?,title:String?,cardIdentifier: String?) -> Unit,
        preventiveTitle:String?,
        preventiveCareNo: String?
    ) {
        // When accessibility is off, the movement method is set even if htmlText is null. A
        // non-null htmlText gets it again after the text is set.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(textView.context)) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        if (htmlText != null) {
            val sequence: Spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            val strBuilder = SpannableStringBuilder(sequence)
            // Collects every URLSpan across the whole parsed text, so each anchor in the HTML is
            // rewritten.
            val urls: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                applyLinkClick(preventiveTitle, preventiveCareNo,strBuilder,span,clickListener)
            }
            textView.text = strBuilder
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun applyLinkClick(
        preventiveTitle: String?,
        preventiveCareNo: String?,
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
        clickListener:(textClicked:String,urlClicked:String?,title:String?,cardIdentifier: String?) -> Unit,
    ) {
        // Start, end and flags are read before the span is removed, because once it is detached
        // from the builder it no longer has a position.
        val start: Int = strBuilder.getSpanStart(span)
        val end: Int = strBuilder.getSpanEnd(span)
        val flags: Int = strBuilder.getSpanFlags(span)
        strBuilder.removeSpan(span)
        val text: String = strBuilder.subSequence(start, end).toString()

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val spanUrl = span.url
                // Any URL containing "tel:" is reported with a null URL. For example, an anchor to
                // "tel:5550100" with text "Call us" calls the listener with ("Call us", null,
                // title, card number), while an https link passes its URL.
                if (spanUrl.contains("tel:")) {
                    clickListener(text,null,preventiveTitle,preventiveCareNo)
                } else {
                    clickListener(text,span.url,preventiveTitle,preventiveCareNo)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // Reuses the original flags so the new span keeps the same inclusive or exclusive edge
        // behaviour over the same text range.
        strBuilder.setSpan(clickableSpan, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Data-binding adapter for "imgSrc". Only the three known ids get their own drawable; any
     * other id falls back to the generic document illustration.
     */
    @JvmStatic
    @BindingAdapter("imgSrc")
    fun setHealthInfoCardImage(appCompatImageView: ImageView, healthInfoId: String) {
        val healthInfoImage = when (healthInfoId) {
            HealthInfoData.TEST_RESULT.healthInfoId ->
                HealthInfoData.TEST_RESULT.healthInfoDrawable
            HealthInfoData.IMMUNIZATION.healthInfoId ->
                HealthInfoData.IMMUNIZATION.healthInfoDrawable
            HealthInfoData.HEALTH_SUMMARY.healthInfoId ->
                HealthInfoData.HEALTH_SUMMARY.healthInfoDrawable
            else ->
                R.drawable.ic_document_heart_illustrative
        }
        appCompatImageView.setImageResource(healthInfoImage)
    }

}
