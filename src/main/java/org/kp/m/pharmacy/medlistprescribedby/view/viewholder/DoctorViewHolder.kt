/*
 * Binds one doctor checkbox row of the prescribed-by list. The view model is set once at creation
 * and serves every later bind. Each bind sets the row's item state, calls
 * removeDefaultViewNameAndState on the checkbox, then flushes pending bindings so the row updates
 * at once.
 */
package org.kp.m.pharmacy.medlistprescribedby.view.viewholder

import org.kp.m.pharmacy.medicationlist.view.removeDefaultViewNameAndState
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.PrescribingClinicianOptionsBinding
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianOptionsItemState

class DoctorViewHolder(
    private val binding: PrescribingClinicianOptionsBinding,
    medListPrescribedByViewModel: MedListPrescribedByViewModel
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(medListPrescribedByViewModel)
    }

    fun bindViewItems(prescribingClinicianOptionsItemState: PrescribingClinicianOptionsItemState) {
        binding.setItemState(prescribingClinicianOptionsItemState)
        binding.checkBox.removeDefaultViewNameAndState()
        binding.executePendingBindings()
    }
}
