/*
 * Provides data binding adapters for the payment history views. One styles a toggle button as
 * selected or unselected, one forces a text view to lay out again, and one turns part of a text
 * into a clickable link. @JvmStatic lets the generated binding code call them as static methods
 * under the attribute names given in each @BindingAdapter.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BindingAdapter
import org.kp.m.billpay.R
import org.kp.m.core.R as CoreR
import org.kp.m.widget.R as WidgetR

object PaymentHistoryBindingAdapters {
    @JvmStatic
    @BindingAdapter("isSelected")
    fun isSelected(view: AppCompatButton, selected: Boolean) {
        // Background, text color, leading check icon and content description all change together,
        // so what is shown and what is spoken stay in step. The description wraps the button's
        // text as it is when this runs.
        if (selected) {
            view.background = AppCompatResources.getDrawable(view.context, R.drawable.blue_round_button_selector)
            view.setTextColor(view.context.getColor(WidgetR.color.white))
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_check, 0, 0, 0)
            view.contentDescription = view.context.getString(R.string.selected_label, view.text)
        } else {
            view.background = AppCompatResources.getDrawable(
                view.context,
                R.drawable.guest_pay_round_button_selector
            )
            view.setTextColor(view.context.getColor(WidgetR.color.blue_mild_kp))
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            view.contentDescription = view.context.getString(R.string.unselected_label, view.text)
        }
    }

    @JvmStatic
    @BindingAdapter("requestLayoutChange")
    fun requestLayoutChange(view: TextView, shouldRequestLayout: Boolean) {
        // When the flag is false nothing happens, and no new layout pass is requested.
        if (shouldRequestLayout) view.requestLayout()
    }

    // Makes the first occurrence of highlightedText inside contentText clickable.
    @JvmStatic
    @BindingAdapter("contentText", "highlightedText", "onSpanClick")
    fun setOnSpanClick(textView: TextView, contentText: String?, highlightedText: String?, onSpanClick: () -> Unit) {
        // Returning early leaves the view's existing text and movement method as they were.
        if (contentText.isNullOrEmpty() || highlightedText.isNullOrEmpty()) return
        // Only the first exact, case-sensitive match becomes a link. For example, contentText
        // "Call us now" with highlightedText "us" gives start 5 and end 7.
        val startIndex = contentText.indexOf(highlightedText)
        if (startIndex == -1) return
        val endIndex = startIndex + highlightedText.length
        val spannable = SpannableString(contentText)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    onSpanClick()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    // The link is drawn without an underline, in the blue color, so it is told
                    // apart by color alone.
                    textPaint.isUnderlineText = false
                    textPaint.color = textView.context.getColor(CoreR.color.blue_mild_kp)
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // A ClickableSpan gets clicks only when the view has a link movement method, so
        // onSpanClick would never fire without this line.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }
}
