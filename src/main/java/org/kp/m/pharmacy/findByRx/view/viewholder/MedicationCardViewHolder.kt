/*
 * Binds one medication card row in the order-by-Rx list. The listener is attached once when the
 * holder is built. Each bindData call sets the card's item state, the status click handling,
 * optional tracking text with an external-link icon, and the drug image description, in that
 * order.
 */
package org.kp.m.pharmacy.findByRx.view.viewholder

import org.kp.m.pharmacy.medicationlist.view.setImageSpanAtTheEnd
import org.kp.m.pharmacy.medicationlist.view.handleViewStateChangeAda
import org.kp.m.pharmacy.medicationlist.view.setStatusClickListener
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.PharmacyBindingAdapters
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.MedicationCardRowBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListActionListener
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RxOrderMedicationCardItemState

class MedicationCardViewHolder(
    private val binding: MedicationCardRowBinding,
    private val medicationItemCardListener: MedicationListActionListener
) :
    BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // This runs once in init, so every item this holder later binds shares the same listener.
        binding.setClickListener(medicationItemCardListener)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            val medicationCardDetail =
                (dataModel as RxOrderMedicationCardItemState).medicationCardDetail
            setVariable(BR.itemState, medicationCardDetail)
            setStatusClickListener(
                itemView.context, medicationCardDetail.statusMessage,
                statusMessageTextview, medicationCardDetail.prescriptionDetails, medicationItemCardListener
            )
            // When trackingLinkVisible is false, setImageSpanAtTheEnd is skipped for this row.
            if (medicationCardDetail.trackingLinkVisible) {
                trackingContentTextview.setImageSpanAtTheEnd(medicationCardDetail.trackingText,
                    R.drawable.icon_external_link)
            }
            addToOrRemoveFromShoppingCartButton.handleViewStateChangeAda()
            // Applies the pending bindings now, so the row already shows this item before the
            // image description is set below.
            executePendingBindings()
            // With accessibility off, a prefix is added based on the URL: drugImageAda "Aspirin"
            // with a null or empty drugImageUrl gives "PlaceHolderImage: Aspirin", otherwise
            // "Image: Aspirin". With accessibility on, drugImageAda is passed unchanged.
            if (!AccessibilityLinkUtils.isAccessibilityEnabled(root.context)) {
                PharmacyBindingAdapters.adaOrContentUnavailable(
                    drugImageview,
                    if (medicationCardDetail.drugImageUrl.isNullOrEmpty()) "PlaceHolderImage: ${medicationCardDetail.drugImageAda}" else "Image: ${medicationCardDetail.drugImageAda}"
                )
            } else {
                PharmacyBindingAdapters.adaOrContentUnavailable(drugImageview, medicationCardDetail.drugImageAda)
            }
        }
    }
}
