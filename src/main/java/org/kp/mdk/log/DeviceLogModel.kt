/*
 * One device log entry as published by KaiserDeviceLogger; throwable may be null.
 */
package org.kp.mdk.log

data class DeviceLogModel(
    val tag: String, val message: String, val throwable: Throwable?
)
