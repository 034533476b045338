/*
 * Binds a proxy row. The view model is set on the binding once, at construction, and each bind
 * swaps in that row's UI model.
 */
package org.kp.m.mmr.pastvisitinfo.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxyItemUiModel

class ProxyItemViewHolder(val viewModel: PastVisitViewModel, val binding: ViewDataBinding) : BindingViewHolder<PVIProxyItemUiModel>(binding) {

    init {
        binding.setVariable(BindingVariables.pviViewModel, viewModel)
    }

    override fun bindData(dataModel: PVIProxyItemUiModel) {
        binding.setVariable(BindingVariables.proxyItemModel, dataModel)
        // Applies the new model right away instead of on the next frame, so a recycled row doesn't
        // briefly show the previous data.
        binding.executePendingBindings()
    }
}
