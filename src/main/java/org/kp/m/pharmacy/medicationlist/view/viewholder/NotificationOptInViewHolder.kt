/*
 * Binds the pharmacy notification banner row and routes its two buttons to the view model: the
 * primary button calls onNoThanksButtonClicked and the secondary button calls
 * turnOnPharmacyNotifications.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemPharmacyBlueBannerRowBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.PharmacyNotificationBannerItemState

class NotificationOptInViewHolder(val binding: ItemPharmacyBlueBannerRowBinding, private val viewModel: MedicationListViewModel) : RecyclerView.ViewHolder(binding.root) {

    private fun noThanksClicked(view: View) {
        viewModel.onNoThanksButtonClicked()
    }

    private fun turnOnNotificationsClicked(view: View) {
        viewModel.turnOnPharmacyNotifications()
    }

    fun bind(itemState: PharmacyNotificationBannerItemState) {
        binding.setItemState(itemState)
        // Listeners are set again on every bind, replacing the ones from the row's previous use;
        // the clicked view is passed on but the handlers do not read it.
        binding.primaryButton.setOnClickListener {
            noThanksClicked(it)
        }

        binding.secondaryButton.setOnClickListener {
            turnOnNotificationsClicked(it)
        }

        binding.executePendingBindings()
    }
}
