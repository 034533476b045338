/*
 * Binds the mobile number details row and turns the item's terms text into tappable spans. Each
 * bind sets the item state and builds a listener tied to that item. It then hands the text and
 * listener to autoPhoneLink, and only after that runs pending bindings. A tap on a span compares
 * the span's text with the item's two hyperlink strings and calls the matching view model
 * launcher.
 */
package org.kp.m.pharmacy.setupautorefill.view.viewholder

import androidx.appcompat.widget.AppCompatTextView
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.PharmacyBindingAdapters.autoPhoneLink
import org.kp.m.pharmacy.databinding.SetupAutoRefillMobileDetailsBinding
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillMobileDetailsItemState
import org.kp.m.commons.util.StringClickListener
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class MobileNumberViewHolder(
    val binding: SetupAutoRefillMobileDetailsBinding,
    val viewModel: SetUpAutoRefillViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        // Throws ClassCastException for any other item type; only MOBILE_NUMBER creates this
        // holder.
        val setUpAutoRefillMobileDetailsItemState = dataModel as SetUpAutoRefillMobileDetailsItemState
        val textView: AppCompatTextView = binding.linkNotesTextView
        applyTermsLinks(textView, setUpAutoRefillMobileDetailsItemState)
        binding.executePendingBindings()
    }

    private fun applyTermsLinks(
        textView: AppCompatTextView,
        itemState: SetUpAutoRefillMobileDetailsItemState
    ) {
        // A new listener on each bind carries the current item state, so span matching uses this
        // item's hyperlink strings and not those of a row that was recycled.
        val clickListener = MobileNumberLinkClickListener(itemState, this)
        autoPhoneLink(textView, itemState.mobileNumberTermsAndConditionsInfo, false, clickListener)
    }

    /**
     * Keeps the holder only to reach its view model when a span is tapped.
     */
    private class MobileNumberLinkClickListener(
        private val itemState: SetUpAutoRefillMobileDetailsItemState,
        private val holder: MobileNumberViewHolder
    ) : StringClickListener {
        override fun onClick(spanText: String) {
            // Matching uses exact string equality, checked in order. Span text equal to neither
            // hyperlink does nothing, and if both hyperlinks were equal only the terms branch
            // would run.
            when (spanText) {
                itemState.termsAndConditionHyperLink -> holder.viewModel.launchTermsAndConditions()
                itemState.privacyStatementHyperLink -> holder.viewModel.launchPrivacyPractices()
            }
        }
    }
}
