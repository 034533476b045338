/*
 * Maps each device log row type to the view holder that renders it. The one DEVICE_LOG constant
 * inflates DeviceLogItemBinding and wraps it, with the view model, in DeviceLogItemViewHolder.
 */
package org.kp.m.devtools.devicelog.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.databinding.DeviceLogItemBinding
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogItemState
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel

enum class DeviceLogViewType {
    DEVICE_LOG {
        override fun createViewHolder(parent: ViewGroup, viewModel: DeviceLogViewModel): BindingViewHolder<DeviceLogItemState> {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches item views itself.
            return DeviceLogItemBinding.inflate(layoutInflater, parent, false).let {
                DeviceLogItemViewHolder(it, viewModel)
            }
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: DeviceLogViewModel):
            BindingViewHolder<DeviceLogItemState>
}
