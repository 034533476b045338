/*
 * Binds one feature row by handing its item state and the shared view model to the generated
 * binding, so the layout's expressions can reach both.
 */
package org.kp.m.settings.datasharingandauth.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.DataSharingAuthInfoBinding
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthInfoItemState

class DataSharingAndAuthInfoViewHolder(
    private val binding: DataSharingAuthInfoBinding,
    val viewModel: DataSharingAndAuthViewModel
) : BindingViewHolder<DataSharingAndAuthInfoItemState>(binding) {
    override fun bindData(dataModel: DataSharingAndAuthInfoItemState) {
        binding.setItemState(dataModel)
        binding.setViewModel(viewModel)
    }
}
