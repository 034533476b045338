/*
 * Binding adapters that build styled text for chat views from layout attribute values. Each one
 * assembles a SpannableString or builder with color, bold and clock-icon spans, then assigns it to
 * the TextView. The object keeps no state. Of the private helpers, drawableToBitmap feeds the icon
 * span in setEstimatedTime and colorForStatus picks the status color in setHoursOfOperationText.
 * Several adapters leave the view unchanged when their input is null, blank or not found.
 */
package org.kp.app.memberserviceschat.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import org.kp.mobile.core.getExhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.clicktochat.DynamicHoursConstant
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithKpSubCategory
import org.kp.m.widget.BaselineAlignImageSpan
import org.kp.mobile.core.R as CoreR

/**
 * Data binding adapters for the member services chat views.
 */
object ChatBindingAdapters {

    /**
     * Renders the drawable at its intrinsic size into a new ARGB bitmap to back an image span. A
     * drawable without an intrinsic size reports -1, and Bitmap.createBitmap throws for a width or
     * height of zero or less.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Maps a status string to a color resource: the open status gives green, both closed statuses
     * give red, and any other string falls back to grey.
     */
    private fun colorForStatus(status: String): Int =
        getExhaustive(
            when (status) {
                DynamicHoursConstant.OPEN_NOW.status -> R.color.open_green
                DynamicHoursConstant.CLOSED.status -> R.color.closed_red
                DynamicHoursConstant.CLOSED_NOW.status -> R.color.closed_red
                else -> R.color.disabled_grey
            }
        )

    @BindingAdapter("estimatedTimeHeader", "estimatedTimeValue")
    @JvmStatic
    fun setEstimatedTime(view: TextView, estimatedTimeHeader: String?, estimatedTimeValue: List<ChatWithKpSubCategory>?) {
        val spannableStringBuilder = SpannableStringBuilder()
        // With a null or empty list the view is not touched, so it keeps whatever text it had
        // before.
        if (!estimatedTimeValue.isNullOrEmpty()) {
            estimatedTimeValue.forEach {
                val drawable = ContextCompat.getDrawable(view.context, R.drawable.ic_clock_estimated_icon)
                // One clock span is built per entry: Q and later center the icon, while older
                // releases align it on the baseline.
                val imageSpan = drawable?.let { clockIcon ->
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        BaselineAlignImageSpan(view.context, drawableToBitmap(clockIcon), ImageSpan.ALIGN_CENTER)
                    } else {
                        BaselineAlignImageSpan(view.context, drawableToBitmap(clockIcon), ImageSpan.ALIGN_BASELINE)
                    }
                }
                // Messages that show an icon get two leading spaces, the first of which holds the clock image
                val spannableString = if (it.waitTimeMessage == "Currently closed" || it.waitTimeMessage == "Currently unavailable") {
                    SpannableString("${it.waitTimeMessage} ")
                } else {
                    SpannableString("  ${it.waitTimeMessage} ")
                }
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, CoreR.color.blue_deep)), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (!spannableString.trim().contentEquals("Currently closed", true) && !spannableString.trim().contentEquals("Currently unavailable", true)) {
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // A titled entry renders as title, colon and line break before the message, so
                // title Chat with message 5 min gives "Chat: \n  5 min ". Another line break
                // follows unless the entry equals the list's last element. An untitled entry
                // appends only its message, with no separator.
                if (it.title.isNotKpBlank()) {
                    spannableStringBuilder.append(
                        it.title,
                        ": ",
                        "\n",
                        spannableString,
                        if (it == estimatedTimeValue.last()) "" else "\n"
                    )
                } else {
                    spannableStringBuilder.append(spannableString)
                }
            }
            view.text = SpannableStringBuilder().append(spannableStringBuilder)
            // LinkMovementMethod lets clickable spans in the text respond to taps.
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @BindingAdapter(value = ["intentContentText", "isOpen", "hasDynamicOperationHours"], requireAll = true)
    @JvmStatic
    fun setHoursOfOperationText(view: TextView, intentContentText: String?, isOpen: Boolean, hasDynamicOperationHours: Boolean) {
        // A null text counts as closed. The open status is tested first, so a text containing both
        // the open and closed-now strings is treated as open; anything else falls back to the
        // closed status.
        val status = if (intentContentText == null) {
            DynamicHoursConstant.CLOSED.status
        } else {
            when {
                intentContentText.contains(DynamicHoursConstant.OPEN_NOW.status) -> DynamicHoursConstant.OPEN_NOW.status
                intentContentText.contains(DynamicHoursConstant.CLOSED_NOW.status) -> DynamicHoursConstant.CLOSED_NOW.status
                else -> DynamicHoursConstant.CLOSED.status
            }
        }
        val exhaustiveHoursOfOperationStatus = getExhaustive(status)
        // Only a closed service sets the color here; an open one keeps whatever color the view
        // already had.
        if (!isOpen) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.disabled_grey))
        }

        if (intentContentText != null) {
            // indexOf finds the first occurrence and gives -1 when the chosen status is absent, as
            // with the closed fallback, in which case the text is shown unstyled. The status is
            // colored and bolded only when dynamic hours are enabled.
            val startIndex = intentContentText.indexOf(exhaustiveHoursOfOperationStatus)
            val endIndex = startIndex + exhaustiveHoursOfOperationStatus.length
            val spannableText = SpannableString(intentContentText)
            if (startIndex != -1 && hasDynamicOperationHours) {
                val colorOpenNow = ContextCompat.getColor(view.context, colorForStatus(exhaustiveHoursOfOperationStatus))
                spannableText.setSpan(
                    ForegroundColorSpan(colorOpenNow), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableText.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            view.text = spannableText
        }
    }

    @BindingAdapter("setLanguageHelpFooterText")
    @JvmStatic
    fun setLanguageHelpFooterText(textView: TextView, footerText: String) {
        if (footerText.isNotKpBlank()) {
            val installSpannable = SpannableStringBuilder(footerText)

            // The first word is colored inky and everything after the first space is blue, so
            // "Need help? Call" gets inky over 0 to 4 and blue from 5 to the end. A leading space
            // makes the first word empty, leaving all text after it blue.
            if (footerText.contains(" ")) {
                val textContentSplitBySpace = footerText.split(" ")
                installSpannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            textView.context,
                            CoreR.color.text_inky
                        )
                    ), 0, textContentSplitBySpace[0].length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                installSpannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(textView.context, CoreR.color.blue_mild_kp)),
                    textContentSplitBySpace[0].length + 1, footerText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } else {
                installSpannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            textView.context,
                            CoreR.color.blue_mild_kp
                        )
                    ), 0, footerText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            textView.text = installSpannable
        }
    }

    @BindingAdapter("boldText", "mainText")
    @JvmStatic
    fun setPartialBold(view: TextView, boldText: String?, mainText: String?) {
        if (mainText.isNotKpBlank() && boldText != null) {
            // Only the first occurrence of boldText is bolded, e.g. "now" in "Call now" spans 5 to
            // 8; if it is absent, the view keeps its previous text.
            val start = mainText?.indexOf(boldText) ?: -1
            if (start != -1) {
                val spannable = SpannableStringBuilder(mainText)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + boldText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = spannable
            }
        }
    }

    @BindingAdapter("setTimingTextAndAddPaddingFromBottom")
    @JvmStatic
    fun setTimingTextAndAddPaddingFromBottom(textView: TextView, timingText: String?) {
        if (timingText.isNotKpBlank()) {
            textView.text = timingText
            // setPadding replaces all four paddings, so left, top and right become zero while the
            // bottom takes the l_vertical_spacing dimension in pixels.
            textView.setPadding(0, 0, 0, textView.resources.getDimensionPixelOffset(CoreR.dimen.l_vertical_spacing))
        }
    }
}
