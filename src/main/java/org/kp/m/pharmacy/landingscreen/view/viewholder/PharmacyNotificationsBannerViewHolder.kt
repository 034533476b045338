/*
 * Holds the refill reminder banner, which AVAILABLE_TO_REFILL_REMINDER_BANNER creates from
 * RefillRemindersBannerRowBinding. The view model is set on the binding in init, and bind sets the
 * PharmacyNotificationsBannerItemState and applies it at once.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.RefillRemindersBannerRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState

class PharmacyNotificationsBannerViewHolder(
    private val binding: RefillRemindersBannerRowBinding,
    landingScreenViewModel: LandingScreenViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(landingScreenViewModel)
    }
    fun bind(pharmacyNotificationsBannerItemState: PharmacyNotificationsBannerItemState) {
        binding.setItemState(pharmacyNotificationsBannerItemState)
        binding.executePendingBindings()
    }
}
