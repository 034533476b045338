/*
 * Binds one save-new-selection row of the prescription detail list. The view model is set once
 * when the holder is built, and each bind swaps in the row's item state.
 */
package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemStatePrescriptionDetailSaveNewCollectionBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionSaveNewSelectionItemState

class AmountOptionSaveNewSelectionViewHolder(private val binding: ItemStatePrescriptionDetailSaveNewCollectionBinding, prescriptionDetailViewModel: PrescriptionDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(prescriptionDetailViewModel)
    }

    fun bind(itemState: AmountOptionSaveNewSelectionItemState) {
        binding.setItemState(itemState)
        // Applies the pending binding now, so the row shows its new state before RecyclerView lays
        // it out.
        binding.executePendingBindings()
    }
}
