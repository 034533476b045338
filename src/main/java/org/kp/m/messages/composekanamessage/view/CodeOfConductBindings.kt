/*
 * Data-binding adapter that renders the member-policy line of a TextView from a CodeOfConduct
 * model. It builds the display text from string resources and bolds its tail. When the model
 * allows it, the tail also becomes a blue link that forwards the title and URL to
 * ComposeKanaViewModel.onTapToOpenCodeOfConduct. Both binding attributes must be present for the
 * adapter to run.
 */
@file:JvmName("CodeOfConductBindings")

package org.kp.m.messages.composekanamessage.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.commons.R as commonsR
import org.kp.m.commons.util.ClickableSpanWithData
import org.kp.app.messages.R
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel
import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.mobile.core.aem.canShowCodeOfConductHyperLink
import org.kp.mobile.core.aem.getDisplayText
import org.kp.mobile.core.aem.getMessageText
import org.kp.mobile.core.aem.getTitleText

@BindingAdapter(value = ["codeOfConductModel", "codeOfConductViewModel"], requireAll = true)
fun TextView.codeOfConductLinkBindingAdapter(
    codeOfConduct: CodeOfConduct?,
    codeOfConductViewModel: ComposeKanaViewModel
) {
    // A null model leaves the TextView's text and visibility unchanged.
    codeOfConduct?.let { codeOfConductValue ->
        val messageText = context.getString(R.string.member_policy_message)
        val urlText = context.getString(R.string.member_policy_url_label)
        val titleText = context.getString(R.string.member_policy_title)

        val htmlMessageString = codeOfConductValue.getDisplayText(messageText, urlText)
        val htmlMessageSpannableString = SpannableString(htmlMessageString)
        // The bold, clickable part starts right after the message text and its separator
        val startIndex = codeOfConductValue.getMessageText(messageText).length + 1
        // The span covers everything up to the end of the string, so the display text must be
        // longer than the message part, or setSpan throws.
        val endIndex = htmlMessageSpannableString.length

        val codeOfConductClickableSpan =
            object : ClickableSpanWithData(htmlMessageString) {
                override fun onClick(widget: View?, data: Any?) {
                    codeOfConductViewModel.onTapToOpenCodeOfConduct(
                        codeOfConductValue.getTitleText(titleText),
                        codeOfConductValue.url ?: ""
                    )
                }

                // Only the color is set; the default ClickableSpan underline is not applied
                // because super is not called.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.getColor(commonsR.color.kp_blue)
                }
            }

        val boldSpan = StyleSpan(Typeface.BOLD)

        htmlMessageSpannableString.setSpan(
            boldSpan,
            startIndex,
            endIndex,
            0
        )

        // Without this span the tail stays bold but does not respond to taps.
        if (codeOfConductValue.canShowCodeOfConductHyperLink()) {
            htmlMessageSpannableString.setSpan(
                codeOfConductClickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        visibility = View.VISIBLE
        text = htmlMessageSpannableString
        // LinkMovementMethod routes touches to the ClickableSpan; without it, onClick never fires.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
