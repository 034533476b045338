/*
 * Feeds DeviceLogItemState rows into a RecyclerView. ListAdapter diffs each submitted list with
 * DeviceLogDiffCallback, each row's viewType ordinal picks the holder to create, and every created
 * holder receives the same DeviceLogViewModel.
 */
package org.kp.m.devtools.devicelog.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogItemState
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel

class DeviceLogAdapter(private val viewModel: DeviceLogViewModel) : ListAdapter<DeviceLogItemState, BindingViewHolder<DeviceLogItemState>>(DeviceLogDiffCallback()) {

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is turned back into the enum in onCreateViewHolder, so both sides rely on
        // the same DeviceLogViewType order.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: BindingViewHolder<DeviceLogItemState>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DeviceLogItemState> {
        return DeviceLogViewType.values()[viewType].createViewHolder(parent, viewModel)
    }
}
