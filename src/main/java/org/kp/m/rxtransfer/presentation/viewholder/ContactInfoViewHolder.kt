/*
 * Fills the review screen's contact-information section from an RxContactModel and reports taps on
 * its update link. Each bind sets the header and the update link's text and accessibility
 * description from the review content. It then shows either the four labeled contact rows or a
 * default message, based on RxTransferViewUtils.checkValidContactInformation. The click listener
 * only passes CONTACT_INFO to the callback given at construction, so the caller decides how to
 * navigate.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferScreenType
import org.kp.m.rxtransfer.data.model.RxContactModel
import org.kp.m.rxtransfer.databinding.RxTransferReviewUpdateSectionBinding as ContactInfoItemBinding
import org.kp.m.rxtransfer.utils.RxTransferViewUtils
import org.kp.mobile.commons.extensions.setSpannableLabelsOrHide

class ContactInfoViewHolder(private val binding: ContactInfoItemBinding, private val updateCallBack: (RxTransferScreenType) -> Unit) :
    RxBaseViewHolder(
        binding.root
    ) {
    /**
     * Nullable content: when it is null, bindItems changes no view at all, not even the update
     * link.
     */
    private val reviewContent = RxTransferContentProvider().reviewContent

    init {
        // The listener is attached once per holder, so rebinding the holder to new models never
        // stacks listeners.
        binding.updateView.setOnClickListener {
            navigateToContactInfo(it)
        }
    }

    fun bindItems(model: RxContactModel) {
        val view = binding.root
        reviewContent?.run {
            binding.contactInfoHeaderView.text = contactInfoHeader
            // The rows are made visible before they are labeled. In the invalid case the rows stay
            // gone and only the default message text is set.
            if (RxTransferViewUtils.checkValidContactInformation(model)) {
                setContactInfoVisibility(view, true)
                // Each row gets its model value, a visible label and a separate accessibility
                // label.
                binding.rxDayTimePhoneView.setSpannableLabelsOrHide(model.dayPhoneNumber, dayPhone, dayPhoneAccessLabel)
                binding.rxEveningPhoneView.setSpannableLabelsOrHide(model.eveningPhoneNumber, eveningPhone, eveningPhoneAccessLabel)
                binding.rxMobilePhoneView.setSpannableLabelsOrHide(model.mobilePhoneNumber, mobilePhone, mobilePhoneAccessLabel)
                binding.rxEmailView.setSpannableLabelsOrHide(model.emailAddress, email, emailAccessLabel)
            } else {
                setContactInfoVisibility(view, false)
                binding.defaultMessageView.text = contactInfoDefaultMessage
            }
            // This runs in both branches, so the update link is labeled whether or not contact
            // data is valid.
            with(binding.updateView) {
                text = update
                contentDescription = updateContactInfoAccessLabel
            }
        }
    }

    private fun navigateToContactInfo(view: View) {
        updateCallBack(RxTransferScreenType.CONTACT_INFO)
    }

    /**
     * The four contact rows and the default message always take opposite visibilities, so only one
     * of the two states shows.
     */
    private fun setContactInfoVisibility(view: View, displayItem: Boolean) {
        if (displayItem) {
            binding.rxDayTimePhoneView.visibility = View.VISIBLE
            binding.rxEveningPhoneView.visibility = View.VISIBLE
            binding.rxMobilePhoneView.visibility = View.VISIBLE
            binding.rxEmailView.visibility = View.VISIBLE
            binding.defaultMessageView.visibility = View.GONE
        } else {
            binding.rxDayTimePhoneView.visibility = View.GONE
            binding.rxEveningPhoneView.visibility = View.GONE
            binding.rxMobilePhoneView.visibility = View.GONE
            binding.rxEmailView.visibility = View.GONE
            binding.defaultMessageView.visibility = View.VISIBLE
        }
    }
}
