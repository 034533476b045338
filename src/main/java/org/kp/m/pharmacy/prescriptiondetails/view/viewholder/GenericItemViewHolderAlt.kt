package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.PrescriptionDetailsHeaderBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.HeaderItemState

/**
 * Generic item view holder for binding [RecyclerView]
 * Used to display Prescription Header data
 */
class GenericItemViewHolderAlt(
    val binding: PrescriptionDetailsHeaderBinding,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * init block.
     * Sets the ViewModel for binding
     */
    init {
        // Set once at creation; the same view model serves every header this holder is rebound to.
        binding.setViewModel(prescriptionDetailViewModel)
    }

    /**
     * bind data to Prescription Header
     * @param headerItemState : [HeaderItemState] from PrescriptionDetailViewModel
     */
    fun bind(headerItemState: HeaderItemState) {
        // Each bind replaces the earlier state, so a recycled holder never keeps old header data.
        binding.setItemState(headerItemState)
        binding.executePendingBindings() // force binding to take effect immediately
    }
}
