/*
 * Binds the expandable card row and turns one phrase in its help text into a tappable link. The
 * shared view model is set on the layout once per holder. Each bind sets the row's item state,
 * rebuilds the link in the fourth text view from the row's URL, then flushes the binding. A tap on
 * the link passes that URL to the view model, which publishes the navigation event.
 */
package org.kp.m.settings.instantmrnsuccess.view.viewholder

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.kp.m.commons.R as CommonsR
import org.kp.m.settings.R
import org.kp.m.settings.databinding.ItemMrnExpandableViewBinding
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.ExpandableItemState
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.mobile.core.BindingViewHolder

class ExpandableItemViewHolder(
    private val binding: ItemMrnExpandableViewBinding,
    private val instantMRNSuccessViewModel: InstantMRNSuccessViewModel
) : BindingViewHolder<ExpandableItemState>(binding) {
    init {
        // Set once because every row this holder later shows uses the same view model; only the
        // item state changes between binds.
        binding.setViewModelInstantHeader(instantMRNSuccessViewModel)
    }

    override fun bindData(expandItemState: ExpandableItemState) {
        binding.setItemState(expandItemState)
        applyCareWhileTravellingLink(binding.fourthTextView, expandItemState.careWhileTravellingLink)
        binding.executePendingBindings()
    }

    /**
     * Rebuilds the text and span on every call, so a rebound holder never keeps the previous
     * item's link.
     */
    fun applyCareWhileTravellingLink(textView: TextView, url: String) {
        val careWhileTravellingText = textView.context.getString(R.string.care_while_travelling)
        val helpText = textView.context.getString(R.string.expandable_help)
        // Compact mode with list-item line separators turns the HTML in the string resource into
        // styled text; the phrase is then searched for in this rendered text, not in the raw
        // markup.
        val termsHtmlTextnew =
            Html.fromHtml(
                helpText,
                Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
            )
        val spannableString = SpannableString(termsHtmlTextnew)
        val spannable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL is captured from this call, so the span always opens the link of the row
                // bound at that time.
                instantMRNSuccessViewModel.onCareWhileTravellingLinkClick(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // Drops the default link underline and uses the app's blue instead of the default
                // link colour.
                ds.color = textView.context.getColor(CommonsR.color.kp_blue)
            }
        }
        // Precondition: the rendered help text must contain the care-while-travelling string, or
        // indexOf gives -1 and setSpan rejects the range; only the first occurrence is linked.
        spannableString.setSpan(
            spannable,
            termsHtmlTextnew.indexOf(careWhileTravellingText),
            termsHtmlTextnew.indexOf(careWhileTravellingText) + careWhileTravellingText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView.text = spannableString
        // With accessibility on, no LinkMovementMethod is set, so ordinary touches on the text
        // view are not routed to the span by this code.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(textView.context)) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
