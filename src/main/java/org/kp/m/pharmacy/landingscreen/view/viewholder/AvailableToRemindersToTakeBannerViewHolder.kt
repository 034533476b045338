/*
 * Holds the reminders-to-take banner, which AVAILABLE_TO_REMINDERS_TO_TAKE_BANNER creates. The
 * view model is set on the binding once, in init. bind then sets the banner's item state and
 * applies it right away, so a recycled row shows current data.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemReminderBannerRowBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState

class AvailableToRemindersToTakeBannerViewHolder(
    private val binding: ItemReminderBannerRowBinding,
    landingScreenViewModel: LandingScreenViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(landingScreenViewModel)
    }
    fun bind(availableToRemindersToTakeBannerItemState: AvailableToRemindersToTakeBannerItemState) {
        binding.setItemState(availableToRemindersToTakeBannerItemState)
        binding.executePendingBindings()
    }
}
