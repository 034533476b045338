/*
 * Shows the chosen pharmacy on the review screen. It sets the header, the address split over lines
 * by FacilityAddressFormatter, and an update link that reports CHOOSE_PHARMACY to the callback. A
 * phone row appears only when the facility has a phone number. If the review content is null, bind
 * leaves every view unchanged.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.domain.models.facility.FacilityAddressFormatter
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferScreenType
import org.kp.m.rxtransfer.databinding.RxInfoTextBinding
import org.kp.mobile.commons.extensions.setSpannableLabelsOrHide

class ReviewPharmacyViewHolder(private val binding: RxInfoTextBinding, private val updateCallBack: (RxTransferScreenType) -> Unit) :
        RxBaseViewHolder(binding.root) {

    private val reviewContent = RxTransferContentProvider().reviewContent

    init {
        // Set once in init, so a recycled holder keeps a single listener.
        binding.secondTextView.setOnClickListener {
            navigateToChoosePharmacy(it)
        }
    }

    fun bindItems(model: FacilityDetails) {
        reviewContent?.run {
            binding.fourthTextView.text = pharmacyHeader
            binding.firstTextView.text = FacilityAddressFormatter.formatAddressTextWithNewLine(model)
            with(binding.secondTextView) {
                text = update
                contentDescription = updatePharmacyInfoAccessLabel
            }
            // A null, empty or whitespace-only number hides the row. Otherwise the row is made
            // visible and given the number formatted with the hyphenated three-part pattern.
            if(!model.phoneNumber.isNullOrBlank()) {
                binding.rxSubText.visibility = View.VISIBLE
                binding.rxSubText.setSpannableLabelsOrHide(
                        PhoneNumberFormatter.formatPhoneNumber(model.phoneNumber,
                                "{0}-{1}-{2}"),
                        kpPharmacyPhone, kpPharmacyPhoneNumberAccessLabel)
            } else {
                binding.rxSubText.visibility = View.GONE
            }
        }
    }

    private fun navigateToChoosePharmacy(view: View) {
        updateCallBack(RxTransferScreenType.CHOOSE_PHARMACY)
    }
}
