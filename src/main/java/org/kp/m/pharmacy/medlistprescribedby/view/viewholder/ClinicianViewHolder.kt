/*
 * Binds one clinician header row: the view model is attached once when the holder is created, and
 * each bind sets the new item state, then flushes the binding at once so a recycled row shows the
 * new data before it is laid out.
 */
package org.kp.m.pharmacy.medlistprescribedby.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ClinicianItemBinding
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianItemState

class ClinicianViewHolder(
    private val binding: ClinicianItemBinding,
    medListPrescribedByViewModel: MedListPrescribedByViewModel
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(medListPrescribedByViewModel)
    }

    fun bindViewItems(prescribingClinicianItemState: PrescribingClinicianItemState) {
        binding.setItemState(prescribingClinicianItemState)
        binding.executePendingBindings()
    }
}
