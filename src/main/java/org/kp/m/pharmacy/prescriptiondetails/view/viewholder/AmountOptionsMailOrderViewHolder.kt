/*
 * Binds the mail-order amount-options row. The layout gets the shared view model once, then a new
 * AmountOptionsMailOrderItemState on each bind.
 */
package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.AmountOptionsMailOrderBinding
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsMailOrderItemState

class AmountOptionsMailOrderViewHolder(private val binding: AmountOptionsMailOrderBinding, prescriptionDetailViewModel: PrescriptionDetailViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(prescriptionDetailViewModel)
    }

    fun bind(itemState: AmountOptionsMailOrderItemState) {
        binding.setItemState(itemState)
        // Forces the binding to apply now rather than on the next frame, so the recycled row is
        // drawn with this item's data.
        binding.executePendingBindings()
    }
}
