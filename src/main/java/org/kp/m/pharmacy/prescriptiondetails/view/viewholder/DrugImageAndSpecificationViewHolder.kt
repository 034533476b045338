package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.PrescriptionDrugImageSpecificationBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.DrugImageAndSpecificationItemState

/**
 * Binds the drug image and specification row. The shared view model is attached once per holder,
 * and each bind supplies that row's DrugImageAndSpecificationItemState.
 */
class DrugImageAndSpecificationViewHolder(private val binding: PrescriptionDrugImageSpecificationBinding, prescriptionDetailViewModel: PrescriptionDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(prescriptionDetailViewModel)
    }

    fun bind(itemState: DrugImageAndSpecificationItemState) {
        binding.setItemState(itemState)
        // Applies the binding immediately, so a recycled holder shows the new drug's image and
        // specification at once.
        binding.executePendingBindings()
    }
}
