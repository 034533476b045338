/*
 * One-off actions the device log screen emits: sharing every log or a single log as subject and
 * message text, applying a filter level, reporting a selected entry's id, and clearing logs.
 */
package org.kp.m.devtools.devicelog.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.devtools.devicelog.view.DeviceLogFilterType

sealed class DeviceLogEvent : ViewModelMarker {
    data class ShareAllLogs(val subject: String, val message:String) : DeviceLogEvent()
    data class ShareLog(val subject: String, val message:String) : DeviceLogEvent()
    data class FilterLogs(val selectedFilter: DeviceLogFilterType) : DeviceLogEvent()
    data class SelectedItemId(val deviceLogID: Long) : DeviceLogEvent()
    object ClearLogs : DeviceLogEvent()
}
