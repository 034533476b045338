/*
 * Binds the closed spinner's shown name. It sets the item state as the layout variable and applies
 * it at once, because the adapter returns the view right after binding.
 */
package org.kp.m.carecompanion.view.viewholder

import org.kp.m.carecompanion.BR
import org.kp.m.carecompanion.databinding.ItemProxySelectedBinding
import org.kp.m.carecompanion.viewmodel.itemstates.SubscriberOrProxyNameItemState
import org.kp.mobile.core.BindingViewHolder

class ProxyItemViewHolder(
    private val binding: ItemProxySelectedBinding
) :
    BindingViewHolder<SubscriberOrProxyNameItemState>(binding) {

    override fun bindData(dataModel: SubscriberOrProxyNameItemState) {
        binding.setVariable(BR.subscriberOrProxyName, dataModel)

        binding.executePendingBindings()
    }
}
