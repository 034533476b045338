package org.kp.m.pharmacy.prescriptiondetails.view.viewholder

import androidx.recyclerview.widget.RecyclerView

import org.kp.m.pharmacy.databinding.RefillReminderBinding3
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RefillReminderStatusItemState

/**
 * Generic item view holder for binding [RecyclerView]
 * Used to display Refill Reminder status data
 */
class RefillReminderViewHolder(
    val binding: RefillReminderBinding3,
    prescriptionDetailViewModel: PrescriptionDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept in a field because the switch listener calls it on each bind.
     */
    private val viewModel: PrescriptionDetailViewModel

    /**
     * init block.
     * Sets the ViewModel for binding
     */
    init {
        viewModel = prescriptionDetailViewModel
        binding.setViewModel(viewModel)
    }

    /**
     * bind data to Prescription Details
     *
     * @param refillReminderStatusItemState
     */
    fun bind(refillReminderStatusItemState: RefillReminderStatusItemState) {
        binding.setItemState(refillReminderStatusItemState)
        // The toggle event is recorded before any check, so the revert below is also recorded when
        // it fires this listener again.
        binding.manageNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.recordRefillReminderToggleEvent()
            // With statusVisibility false the switch cannot stay on. Setting false re-enters this
            // listener, which passes false to the view model, and this call then ends.
            if (!refillReminderStatusItemState.statusVisibility && isChecked) {
                binding.manageNotificationSwitch.isChecked = false
                return@setOnCheckedChangeListener
            }
            // The third argument is true when the new value matches isReminderOpted, meaning no
            // change from the stored choice.
            viewModel.updateRefillReminderEnrollment(
                refillReminderStatusItemState.prescriptionDetails,
                isChecked,
                refillReminderStatusItemState.isReminderOpted == isChecked,
                refillReminderStatusItemState.isGetScheduleSuccess
            )
        }
        binding.executePendingBindings() // force binding to take effect immediately
    }
}
