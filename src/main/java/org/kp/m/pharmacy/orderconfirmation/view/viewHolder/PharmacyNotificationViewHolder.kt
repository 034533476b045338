/*
 * Binds a banner row whose two buttons call OrderConfirmationViewModel: primaryButton calls
 * onNoThanksButtonClicked and secondaryButton calls turnOnPharmacyNotifications. Both listeners
 * are set again on every bind, replacing the old ones, before executePendingBindings applies the
 * item state.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.ItemPharmacyBlueBannerRowBinding
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel

class PharmacyNotificationViewHolder(private val binding: ItemPharmacyBlueBannerRowBinding, private val viewModel: OrderConfirmationViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.primaryButton.setOnClickListener { viewModel.onNoThanksButtonClicked() }
        binding.secondaryButton.setOnClickListener { viewModel.turnOnPharmacyNotifications() }
        binding.executePendingBindings()
    }
}
