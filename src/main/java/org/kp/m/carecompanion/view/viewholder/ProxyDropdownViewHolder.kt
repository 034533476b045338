/*
 * Binds one row of the open proxy spinner list. It sets the name item state as the layout variable
 * and applies it at once, because the adapter returns this view within the same call.
 */
package org.kp.m.carecompanion.view.viewholder

import org.kp.m.carecompanion.BR
import org.kp.m.carecompanion.databinding.ItemProxyDropdownBinding
import org.kp.m.carecompanion.viewmodel.itemstates.SubscriberOrProxyNameItemState
import org.kp.mobile.core.BindingViewHolder

class ProxyDropdownViewHolder(
    private val binding: ItemProxyDropdownBinding
) :
    BindingViewHolder<SubscriberOrProxyNameItemState>(binding) {

    override fun bindData(dataModel: SubscriberOrProxyNameItemState) {
        binding.setVariable(BR.subscriberOrProxyName, dataModel)

        binding.executePendingBindings()
    }
}
