package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.ItemPrescriptionDetailEstimatedCostBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.EstimatedCostDetailItemState

/**
 * Generic item view holder for binding [RecyclerView]
 * Used to display Estimated Cost
 */
class GenericItemViewHolder(
    val binding: ItemPrescriptionDetailEstimatedCostBinding,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * init block.
     * Sets the ViewModel for binding
     */
    init {
        // The view model is set once per holder; rebinding only swaps the item state, so the same
        // view model serves every row this holder shows.
        binding.setViewModel(prescriptionDetailViewModel)
    }

    /**
     * bind data to Prescription Details
     * @param estimatedCostDetailItemState
     */
    fun bind(estimatedCostDetailItemState: EstimatedCostDetailItemState) {
        // Overwrites the previous row's state, so a recycled holder never shows stale cost data.
        binding.setItemState(estimatedCostDetailItemState)
        binding.executePendingBindings() // force binding to take effect immediately
    }
}
