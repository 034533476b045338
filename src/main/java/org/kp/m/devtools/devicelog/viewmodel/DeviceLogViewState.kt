/*
 * Screen state: the rows to show plus the active filter, which is NONE by default. hasNoLogs is
 * recomputed from the list on each read.
 */
package org.kp.m.devtools.devicelog.viewmodel

import org.kp.m.devtools.devicelog.view.DeviceLogFilterType

data class DeviceLogViewState(
    val deviceLogInfo: List<DeviceLogItemState>,
    val filterType: DeviceLogFilterType = DeviceLogFilterType.NONE
){
    val hasNoLogs: Boolean
    get() = deviceLogInfo.isEmpty()}
