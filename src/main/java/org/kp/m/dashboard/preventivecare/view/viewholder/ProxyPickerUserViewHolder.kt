/*
 * Holds one proxy picker row and, unlike the other holders, sets both the view model and the row's
 * PreventiveCareProxyPickerItemState on every bind rather than the view model once in init.
 */
package org.kp.m.dashboard.preventivecare.view.viewholder

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareProxyPickerItemState
import org.kp.m.databinding.ItemPreventiveCareProxyBinding
import org.kp.mobile.core.BindingViewHolder

class ProxyPickerUserViewHolder(
        val binding: ItemPreventiveCareProxyBinding,
        val preventiveCareProxyPickerViewModel: PreventiveCareViewModel
) : BindingViewHolder<PreventiveCareProxyPickerItemState>(binding) {

    override fun bindData(dataModel: PreventiveCareProxyPickerItemState) {
        // 282: view model variable id, 136: item model variable id
        binding.setVariable(282, preventiveCareProxyPickerViewModel)
        binding.setVariable(136, dataModel)
        // Applies both variables before the row is drawn.
        binding.executePendingBindings()
    }
}
