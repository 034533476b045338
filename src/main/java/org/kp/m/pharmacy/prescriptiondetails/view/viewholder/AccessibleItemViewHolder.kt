package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailManagerCartBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState

/**
 * Accessible item view holder for binding [RecyclerView]
 * Used to display Cart Action for prescription
 */
class AccessibleItemViewHolder(
    val binding: ItemStatePrescriptionDetailManagerCartBinding,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * init block.
     * Sets the ViewModel for binding
     */
    init {
        // Set once; bind only changes the item state.
        binding.setViewModel(prescriptionDetailViewModel)
    }

    /**
     * bind data to Prescription Details
     * @param manageCartItemState
     */
    fun bind(manageCartItemState: ManageCartItemState) {
        binding.setItemState(manageCartItemState)
        binding.executePendingBindings() // force binding to take effect immediately
    }

    /**
     * Requests input focus first, then moves accessibility focus to the same cart button so a
     * screen reader announces it next.
     */
    fun performAccessibilityAction() {
        binding.cartButton.requestFocus()
        binding.cartButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
