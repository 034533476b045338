/*
 * Renders a card's advice phone number and its label as one text view whose links open a call
 * dialog. bindData picks one of two layouts: when the number is blank but the label is present,
 * the label itself is scanned for links, and otherwise the number becomes the link and the label
 * is placed around it. Both paths go through buildAccessibleSpannable, which wraps the text in a
 * TelLinkSpannable, attaches a click span to each link found and registers the accessibility links
 * dialog. A click reports the title and link text to GetCareViewModel, then shows the call dialog.
 */
package org.kp.m.dashboard.getcareoption.view.viewholder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.dashboard.getcareoption.usecase.model.PhoneNumberItemModel
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel
import org.kp.m.dashboard.view.DashboardDialogs
import org.kp.m.databinding.PhoneNumberListBinding
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.getadvice.utils.TelLinkSpannable

class GetCarePhoneViewHolder(private val binding: PhoneNumberListBinding, val careViewModel: GetCareViewModel) : BindingViewHolder<DashboardUiModel.DashboardCardUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.DashboardCardUiModel) {
        val phoneNumberViewModel = PhoneNumberItemModel(dataModel.advicePhoneNumber, dataModel.advicePhoneText)
        val title = dataModel.title
        // Example: a blank number with a label set takes the advice layout with isPhoneNumber
        // false, while any present number takes the phone layout, even when the label is blank.
        val customText = if (phoneNumberViewModel.phoneNumber.isKpBlank() && phoneNumberViewModel.itemText.isNotKpBlank()) {
            buildAdviceSpannable(phoneNumberViewModel.itemText, title)
        } else {
            buildPhoneSpannable(phoneNumberViewModel, title)
        }
        val context = binding.root.context
        // Taps on ClickableSpans are only dispatched when LinkMovementMethod is set. With
        // accessibility on it is left unset, so link access rests on the dialog registered while
        // the text was built.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            binding.phoneNumberView.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.phoneNumberView.text = customText
    }

    private fun buildAccessibleSpannable(context: Context, text: String?, isPhoneNumber: Boolean, title: String): TelLinkSpannable {
        val textSpannable = TelLinkSpannable(context, text, isPhoneNumber)
        for (spannableLink in textSpannable.spannableStringContent) {
            addPhoneClickSpan(context, textSpannable, spannableLink, title)
        }
        AccessibilityLinkUtils.openAccessibilityLinksDialog(binding.phoneNumberView, textSpannable.spannableString.toString())
        return textSpannable
    }

    private fun buildPhoneSpannable(phoneNumberViewModel: PhoneNumberItemModel, title: String): SpannableStringBuilder {
        val context = binding.root.context
        val spannableBuilder: SpannableStringBuilder
        val newPhoneText = buildAccessibleSpannable(context, phoneNumberViewModel.phoneNumber, true, title)
        // For the number 555-0100, the label "TTY" gives "555-0100(TTY)", the label "Advice" gives
        // "Advice: 555-0100", and a blank label gives just the number. The TTY check is an exact,
        // case-sensitive match.
        spannableBuilder = if (phoneNumberViewModel.itemText == "TTY") {
            SpannableStringBuilder().append(newPhoneText.spannableString).append("(").append(phoneNumberViewModel.itemText).append(")")
        } else if (phoneNumberViewModel.itemText.isNotKpBlank()) {
            SpannableStringBuilder().append(phoneNumberViewModel.itemText).append(": ").append(newPhoneText.spannableString)
        } else {
            SpannableStringBuilder().append(newPhoneText.spannableString)
        }
        return spannableBuilder
    }

    private fun buildAdviceSpannable(itemText: String?, title: String): SpannableString {
        val context = binding.root.context
        return buildAccessibleSpannable(context, itemText, false, title).spannableString
    }

    private fun addPhoneClickSpan(context: Context, spannable: TelLinkSpannable, spannableText: String, title: String) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                careViewModel.onPhoneNumberClicked(title, spannableText)
                DashboardDialogs.buildPhoneCallDialog(context, spannableText)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link styling from the superclass but drops the underline.
                ds.isUnderlineText = false
            }
        }
        spannable.setSpannableClick(clickableSpan, spannableText)
    }

    companion object
}
