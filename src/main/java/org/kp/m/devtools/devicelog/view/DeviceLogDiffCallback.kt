/*
 * Tells ListAdapter which log rows changed. Identity uses data-class equality over every
 * constructor field, including searchText and the colors, while content equality compares only the
 * underlying DeviceLogEntity.
 */
package org.kp.m.devtools.devicelog.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogItemState

class DeviceLogDiffCallback : DiffUtil.ItemCallback<DeviceLogItemState>() {
    override fun areItemsTheSame(
        oldItem: DeviceLogItemState,
        newItem: DeviceLogItemState
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: DeviceLogItemState,
        newItem: DeviceLogItemState
    ): Boolean {
        return oldItem.deviceLogInfo == newItem.deviceLogInfo
    }
}
