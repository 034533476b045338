/*
 * Binds one row of the proxy picker, where the user chooses whose care to book. Unlike the care
 * team holders, it sets the enterprise booking view model on every bind under viewModel, together
 * with the row's picker state under itemState, then flushes bindings.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.EnterpriseBookingProxyNameBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.ProxyPickerFeatureItemState

class CareTeamProxyViewHolder(
    val binding: EnterpriseBookingProxyNameBinding,
    val ebViewModel: EnterpriseBookingViewModel
) : BindingViewHolder<ProxyPickerFeatureItemState>(binding) {
    override fun bindData(dataModel: ProxyPickerFeatureItemState) {
        binding.setVariable(BindingVariables.viewModel, ebViewModel)
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }
}
