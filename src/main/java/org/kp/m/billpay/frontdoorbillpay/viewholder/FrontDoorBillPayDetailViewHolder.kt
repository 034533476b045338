/*
 * Binds an InterstitialRegion to the region-select row layout through data binding and applies the
 * binding at once.
 */
package org.kp.m.billpay.frontdoorbillpay.viewholder

import org.kp.m.billpay.BR
import org.kp.m.billpay.databinding.ItemPayBillsRegionSelectBinding
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion
import org.kp.mobile.core.BindingViewHolder

class FrontDoorBillPayDetailViewHolder(val binding: ItemPayBillsRegionSelectBinding) :
    BindingViewHolder<InterstitialRegion>(binding) {

    override fun bindData(dataModel: InterstitialRegion) {
        binding.setVariable(BR.interstitialRegion, dataModel)
        // Applies pending bindings now instead of on the next frame, so a recycled row never
        // briefly shows its previous region.
        binding.executePendingBindings()
    }
}
