/*
 * Filter options passed between the filter sheet, the activity and the view model.
 */
package org.kp.m.devtools.devicelog.view

enum class DeviceLogFilterType {
    NONE, DEBUG_AND_HIGHER, INFO_AND_HIGHER, LIFECYCLE_AND_HIGHER, WARN_AND_HIGHER, ERROR
}
