/*
 * Binds the pharmacy notification banner row and forwards its two button taps to the confirmation
 * view model. The first button reports a "no thanks" choice and the second asks to turn
 * notifications on. The row's top margin comes from the item state.
 */
package org.kp.m.rxtransfer.rxconfirmation.view.viewholder

import android.view.View
import org.kp.mobile.core.BindingViewHolder
import org.kp.mobile.core.setLayoutTopMargin
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.databinding.ItemPharmacyBlueBannerRowBinding
import org.kp.m.rxtransfer.BR as RxTransferBR
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.PharmacyNotificationsBannerItemState

class PharmacyNotificationViewHolder(private val binding: ItemPharmacyBlueBannerRowBinding,
    private val viewModel: RxConfirmationViewModel)
    : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(RxTransferBR.itemState, dataModel)
            // Listeners are set again on each bind, which replaces the ones left from the row this
            // holder showed before.
            primaryButton.setOnClickListener(::onNoThanksClick)
            secondaryButton.setOnClickListener(::onTurnOnClick)
            // The cast requires that only PharmacyNotificationsBannerItemState items reach this
            // holder. Any other item type throws ClassCastException.
            root.setLayoutTopMargin((dataModel as PharmacyNotificationsBannerItemState).marginTop())
            executePendingBindings()
        }
    }

    private fun onNoThanksClick(view: View) {
        viewModel.onNoThanksButtonClicked()
    }

    private fun onTurnOnClick(view: View) {
        viewModel.turnOnPharmacyNotifications()
    }
}
