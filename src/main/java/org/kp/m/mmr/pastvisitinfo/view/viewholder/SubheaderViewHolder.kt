/*
 * Binds the subheader row's UI model into its layout and applies it at once; unlike the proxy row,
 * it needs no view model.
 */
package org.kp.m.mmr.pastvisitinfo.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxySubheaderUiModel

class SubheaderViewHolder(val binding: ViewDataBinding) : BindingViewHolder<PVIProxySubheaderUiModel>(binding) {

    override fun bindData(dataModel: PVIProxySubheaderUiModel) {
        binding.setVariable(BindingVariables.subheaderModel, dataModel)
        binding.executePendingBindings()
    }
}
