/*
 * Binds one log row through data binding. The view model is set once per holder in init, and each
 * bind swaps in the item and flushes pending bindings at once, so the row shows current data
 * before layout.
 */
package org.kp.m.devtools.devicelog.view

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.databinding.DeviceLogItemBinding
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogItemState
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel

class DeviceLogItemViewHolder(
    val binding: DeviceLogItemBinding,
    viewModel: DeviceLogViewModel
) : BindingViewHolder<DeviceLogItemState>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: DeviceLogItemState) {
        binding.setItem(dataModel)
        binding.executePendingBindings()
    }
}
