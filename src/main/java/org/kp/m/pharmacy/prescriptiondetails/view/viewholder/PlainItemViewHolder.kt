package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailsRxDetailsBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RxDetailItemState

/**
 * Plain item view holder for binding [RecyclerView]
 * Used to display Rx Details
 */
class PlainItemViewHolder(
    val binding: ItemStatePrescriptionDetailsRxDetailsBinding,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * init block.
     * Sets the ViewModel for binding
     */
    init {
        // Set once at creation; a recycled holder keeps the view model and only gets a new item
        // state in bind.
        binding.setViewModel(prescriptionDetailViewModel)
    }

    /**
     * bind data to Prescription Details
     *
     * @param rxDetailItemState
     */
    fun bind(rxDetailItemState: RxDetailItemState) {
        // Overwrites the previous row's state before the bindings are flushed below.
        binding.setItemState(rxDetailItemState)
        binding.executePendingBindings() // force binding to take effect immediately
    }
}
