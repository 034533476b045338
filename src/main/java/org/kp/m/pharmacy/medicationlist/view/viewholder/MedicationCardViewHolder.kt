/*
 * Binds one medication card row: the shared action listener is attached once per holder, and each
 * bind fills the row from a MedicationCardDetail. The bind sets up status click handling and adds
 * an external-link icon to the tracking text when the link is visible. It also applies the cart
 * button's accessibility state handling and sets the drug image description before flushing
 * pending bindings.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import org.kp.m.pharmacy.medicationlist.view.setImageSpanAtTheEnd
import org.kp.m.pharmacy.medicationlist.view.handleViewStateChangeAda
import org.kp.m.pharmacy.medicationlist.view.setStatusClickListener
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable
import org.kp.m.pharmacy.databinding.MedicationCardRowBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListActionListener
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardDetail
import org.kp.m.core.util.AccessibilityLinkUtils

class MedicationCardViewHolder(val binding: MedicationCardRowBinding,
                               private val medicationItemCardListener:MedicationListActionListener) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setClickListener(medicationItemCardListener)
    }

    fun bind(medicationCardItemState: MedicationCardDetail) {
        binding.setItemState(medicationCardItemState)
        val context: Context = itemView.context

        setStatusClickListener(context, medicationCardItemState.statusMessage, binding.statusMessageTextview, medicationCardItemState.prescriptionDetails, medicationItemCardListener)

        if (medicationCardItemState.trackingLinkVisible) {
            // This only runs when trackingLinkVisible is true; otherwise the tracking text view is
            // not touched here.
            binding.trackingContentTextview.setImageSpanAtTheEnd(medicationCardItemState.trackingText, R.drawable.icon_external_link)
        }

        binding.addToOrRemoveFromShoppingCartButton.handleViewStateChangeAda()

        // Without accessibility the description also tells whether a placeholder image is shown
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(binding.root.context)) {
            // For example, a null or empty drugImageUrl with drugImageAda "Aspirin" gives
            // "PlaceHolderImage: Aspirin", and a non-empty URL gives "Image: Aspirin".
            adaOrContentUnavailable(binding.drugImageview, if (medicationCardItemState.drugImageUrl.isNullOrEmpty()) "PlaceHolderImage: ${medicationCardItemState.drugImageAda}" else "Image: ${medicationCardItemState.drugImageAda}")
        } else {
            // With accessibility on, the description is drugImageAda unchanged.
            adaOrContentUnavailable(binding.drugImageview, medicationCardItemState.drugImageAda)
        }
        binding.executePendingBindings()
    }

    companion object {
    }
}
