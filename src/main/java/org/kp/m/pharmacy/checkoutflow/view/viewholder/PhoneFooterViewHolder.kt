/*
 * Binds a checkout footer row and turns the phone number in its footer text into a link. bindData
 * sets the state, then bindFooterPhoneLinks extracts the number, spans it through
 * applyClickableSpan and installs the spannable. Tapping the span opens the dialer and logs a
 * click on the view model.
 */
package org.kp.m.pharmacy.checkoutflow.view.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.databinding.CheckoutSectionFooterBinding

class PhoneFooterViewHolder(
    private val binding: CheckoutSectionFooterBinding,
    val pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel,
    val context: Context
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.viewModel, pharmacyCheckoutFlowViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        this.binding.setVariable(BR.itemState, dataModel)
        this.binding.footerTextView.text = binding.itemState?.footer
        binding.itemState?.footer?.let { bindFooterPhoneLinks(binding, it) }
        binding.executePendingBindings()
    }

    /**
     * Spans exactly the first occurrence of target; if target is absent, or spannable is null,
     * nothing is set.
     */
    fun applyClickableSpan(spannable: SpannableString?, target: String, span: ClickableSpan) {
        val spanIndex = spannable.toString().indexOf(target)
        if (spanIndex < 0) return
        spannable?.setSpan(span, spanIndex, spanIndex + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun bindFooterPhoneLinks(binding: CheckoutSectionFooterBinding, footerText: String) {
        // Extract phone number from footer text
        val phoneNumber = Regex("[^0-9-]").replace(footerText, "")
        val footerSpannable = SpannableString.valueOf(footerText)
        applyClickableSpan(footerSpannable, phoneNumber, CallCenterSpan(phoneNumber, this))
        // Set text to footer
        val footerTextView = binding.footerTextView
        footerTextView.text = footerSpannable
        // LinkMovementMethod is what routes taps on the text to the span's onClick.
        footerTextView.movementMethod = LinkMovementMethod.getInstance()
        footerTextView.setLinkTextColor(footerTextView.resources.getColor(R.color.pharmacy_link_color))
    }

    private class CallCenterSpan(val phoneNumber: String, private val holder: PhoneFooterViewHolder) : ClickableSpan() {
        override fun onClick(widget: View) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only prefills the dialer with the tel: URI; the user still places the
            // call.
            callIntent.data = Uri.parse("tel:$phoneNumber")
            holder.context.startActivity(callIntent)
            holder.pharmacyCheckoutFlowViewModel.recordButtonClickEvent("pharmacy:checkout:callcenter:$phoneNumber")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the link color from the superclass but drops its underline.
            ds.isUnderlineText = false
        }
    }
}
