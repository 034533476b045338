/*
 * Pairs API log entities with device log entities so both lists travel together as one value.
 */
package org.kp.m.devtools.logs.viewmodel.model

import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

data class ApiDeviceLogs(val apiLogs: List<ApiLogEntity>, val deviceLogs: List<DeviceLogEntity>) {

    override fun toString() = "ApiDevice(apiLogs=$apiLogs, deviceLogs=$deviceLogs)"
}
