/*
 * Binds one prescription row of the transfer review list. Each model field goes into its text view
 * together with a label and an accessibility label from the review content. The divider below the
 * row depends on shared RxTransferSession state and not only on the model. It is hidden when the
 * model equals the last entry of the session's prescription list and shown otherwise. If the
 * review content is null, no text is set, but the divider logic still runs.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.content.Context
import android.view.View
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.databinding.PrescriptionItemBinding
import org.kp.mobile.commons.extensions.setSpannableLabelsOrHide

class PrescriptionViewHolder(private val binding: PrescriptionItemBinding, private val context: Context) :
    RxBaseViewHolder(binding.root) {

    private val prescriptionContent = RxTransferContentProvider().reviewContent

    fun bindItems(model: RxTransferPrescriptionModel) {
        prescriptionContent?.run {
            // The extra false argument is passed only for the name row.
            binding.rxNameTextView.setSpannableLabelsOrHide(model.rxName, name, nameAccessLabel, false)
            binding.rxNumberTextView.setSpannableLabelsOrHide(model.rxNumber, number, numberAccessLabel)
            binding.rxDirectionTextView.setSpannableLabelsOrHide(model.rxDirection,
                directions,
                directionAccessLabel)
            binding.rxStrengthTextView.setSpannableLabelsOrHide(model.rxStrength, strength, strengthAccessLabel)
            // rxTransferDuration is a pair, and only its second component is shown. Its label goes
            // through AemContentHelper.getValidAemContent, and no accessibility label is given.
            val durationWithDays = model.rxTransferDuration.second
            binding.rxDurationTextView.setSpannableLabelsOrHide(durationWithDays,
                (AemContentHelper.getValidAemContent(needRxBy)), null)
            // refillsRemaining serves twice: validated through AemContentHelper as the visible
            // label, and raw as the accessibility label.
            binding.refillsRemainingTextview.setSpannableLabelsOrHide(model.refillsRemainingState,
                AemContentHelper.getValidAemContent(refillsRemaining),
                refillsRemaining)
            binding.rxPharmacyNameTextView.setSpannableLabelsOrHide(model.outsidePharmacyName,
                pharmacyName,
                pharmacyNameAccessLabel)
            binding.rxPharmacyPhoneNoTextView.setSpannableLabelsOrHide(model.outsidePharmacyPhone,
                pharmacyPhoneNumber,
                pharmacyPhoneNumberAccessLabel)
            binding.rxPharmacyPhoneExtTextView.setSpannableLabelsOrHide(model.extension,
                pharmacyPhoneExtension,
                pharmacyPhoneExtensionAccessLabel)
        }
        // last() throws if the session list is empty, so the session must hold the prescriptions
        // being shown. The comparison uses equals, not identity.
        if (model == RxTransferSession.getInstance().rxTransferPrescriptionList.last()) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }
}
