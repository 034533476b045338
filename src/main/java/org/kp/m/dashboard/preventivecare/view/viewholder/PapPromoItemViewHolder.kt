/*
 * Holds the pap promo row, attaching the shared view model once at creation and binding each row's
 * item on every bind call.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.databinding.ItemPapPromoInfoLayoutBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class PapPromoItemViewHolder(val binding: ItemPapPromoInfoLayoutBinding, preventiveCareViewModel: PreventiveCareViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setViewModel(preventiveCareViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        // 192: data-binding variable id of the item model
        binding.setVariable(192, dataModel)
        // Without this, a recycled row could keep showing its old item until the next frame.
        binding.executePendingBindings()
    }
}
