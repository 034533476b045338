/*
 * Defines data-binding adapters for the message screens. One turns an HTML disclaimer into text
 * with a bold, colored, clickable phrase. Others hide an empty attachment list from accessibility
 * services, render an HTML description, and set the label, background and clickability of the
 * recipient-type view. Each adapter writes straight to the view it is given and keeps no state
 * between calls.
 */
@file:JvmName("MessageBindingAdapters")

package org.kp.m.messages.presentation.fragment

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.R.color
import org.kp.m.commons.util.ClickableSpanWithData
import org.kp.app.messages.MessageTileType
import org.kp.app.messages.R.drawable
import org.kp.app.messages.R.string
import org.kp.m.messages.data.model.AttachmentDataItemState

/**
 * Both attributes are listed in one annotation and requireAll keeps its default of true, so a
 * layout must set both attributes for this adapter to apply.
 */
@BindingAdapter(value = ["emergencyReviewDisclaimers", "onClickText"])
fun setMemberServicesMyChartDisclaimer(textView: TextView, emergencyReviewDisclaimers: String?, onClickText: () -> Unit) {

    // A null or empty disclaimer only clears the text. Visibility, listeners and the content
    // description keep their earlier values.
    if (emergencyReviewDisclaimers.isNullOrEmpty()) {
        textView.text = ""
    } else {
        // The phrase is searched for in the rendered text rather than in the raw HTML, so the
        // indexes count only visible characters. For example, in "Please review ABC" with the
        // phrase "ABC", indexOfLink is 14 and endIndex is 17. Only the first occurrence of the
        // phrase is styled.
        val text = HtmlCompat.fromHtml(emergencyReviewDisclaimers, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val context = textView.context
        val subStringToFormat = context.getString(string.review_emergency_urgent_care_information)
        if (text.contains(subStringToFormat)) {
            val indexOfLink = text.indexOf(subStringToFormat)
            val endIndex = indexOfLink + subStringToFormat.length

            val spannableString = SpannableString(text)
            val clickableSpan = object : ClickableSpanWithData(text) {
                override fun onClick(view: View, data: Any?) {
                    onClickText()
                }

                // Does not call super, so the only drawing change made here is the link color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = textView.context.getColor(color.kp_blue) // Sets the link color
                }
            }

            spannableString.setSpan(StyleSpan(Typeface.BOLD), indexOfLink, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(
                ForegroundColorSpan(
                    textView.context.getColor(color.kp_blue)
                ), indexOfLink, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                clickableSpan,
                indexOfLink,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE

            )
            textView.visibility = View.VISIBLE
            textView.text = spannableString
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // Without LinkMovementMethod, the ClickableSpan never receives taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // When the phrase is absent, the whole view becomes the click target instead of a
            // span.
            textView.text = HtmlCompat.fromHtml(emergencyReviewDisclaimers, HtmlCompat.FROM_HTML_MODE_LEGACY)
            textView.setOnClickListener { onClickText() }
        }
        // Screen readers get plain text, because toString drops all spans.
        textView.contentDescription = textView.text.toString()
    }
}

@BindingAdapter("isImportantForAccessibility")
fun isImportantForAccessibility(recyclerView: RecyclerView, value: List<AttachmentDataItemState>?) {
    // An empty or null attachment list is hidden from accessibility services, so screen readers
    // skip the empty list.
    recyclerView.importantForAccessibility = if (value.isNullOrEmpty()) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

@BindingAdapter("learnMoreBottomSheetDescription")
fun setLearnMoreBottomSheetDescription(textView: TextView, html: String?) {
    // A null input sets the text to null, which leaves the view showing nothing.
    textView.text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

@BindingAdapter("messageTileType", "isMyChart")
fun setMessageTypeValue(view: TextView, messageType: String?, isMyChart: Boolean) {
    // The order of the branches matters. The member-service case with isMyChart must come first,
    // or the plain member-service branch would catch it.
    when {
        messageType == MessageTileType.MEMBER_SERVICE.value && isMyChart -> {
            view.visibility = View.VISIBLE
            view.isClickable = false
            view.background = null
            view.text = view.context.getString(string.member_support)
            // The label and the title are joined with no separator between them.
            view.contentDescription = view.context.getString(string.member_support) + view.context.getString(string.message_compose_type_select_recipient_title)
        }

        messageType == MessageTileType.MEMBER_SERVICE.value -> {
            view.visibility = View.VISIBLE
            view.isClickable = true
            view.background = ContextCompat.getDrawable(view.context, drawable.messages_spinner_drawable)
            view.text = view.context.getString(string.member_services)
            view.contentDescription = view.context.getString(string.member_services) + view.context.getString(string.message_compose_type_select_recipient_title)
        }

        messageType == MessageTileType.DOCTOR_OFFICE.value -> {
            view.visibility = View.VISIBLE
            view.isClickable = true
            view.background = ContextCompat.getDrawable(view.context, drawable.messages_spinner_drawable)
            view.text = view.context.getString(string.doctor_s_office)
            view.contentDescription = view.context.getString(string.doctor_s_office) + view.context.getString(string.message_compose_type_select_recipient_title)
        }

        else -> {
            // The text is not cleared here. A hidden view keeps its last label until one of the
            // matched types shows it again.
            view.visibility = View.GONE
            view.isClickable = false
            view.background = null
        }
    }
}
