/*
 * Binds an InterstitialRegion to a dropdown row layout, exposing the same object under two layout
 * variables and then applying the bindings immediately.
 */
package org.kp.m.billpay.frontdoorbillpay.viewholder

import org.kp.m.billpay.BR
import org.kp.m.billpay.databinding.RegionDropdownItemBinding
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion
import org.kp.mobile.core.BindingViewHolder

class FrontDoorBillPayItemViewHolder(val binding: RegionDropdownItemBinding) :
    BindingViewHolder<InterstitialRegion>(binding) {

    override fun bindData(dataModel: InterstitialRegion) {
        binding.setVariable(BR.interstitialRegion, dataModel)
        // The same instance is set again under itemState, because the layout reads it under both
        // names.
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
