/*
 * Binds the banner about medication reminders to take. The view model goes onto the binding once,
 * when the holder is built, because it is fixed for the holder. Each bind sets the
 * RemindersToTakeBannerItemState and flushes pending bindings immediately.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.MedicationRemindersToTakeBannerBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RemindersToTakeBannerItemState

class RemindersBannerViewHolder(val binding:MedicationRemindersToTakeBannerBinding,viewModel: MedicationListViewModel):RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(viewModel)
    }
    fun bind(remindersToTakeBannerItemState: RemindersToTakeBannerItemState) {
        binding.setItemState(remindersToTakeBannerItemState)
        binding.executePendingBindings()
    }
}
