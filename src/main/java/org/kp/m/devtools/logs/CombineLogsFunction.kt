package org.kp.m.devtools.logs

import io.reactivex.functions.BiFunction
import org.kp.m.devtools.logs.viewmodel.model.ApiDeviceLogs
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

// Pairs the API and device log lists into a single result
object CombineLogsFunction: BiFunction<List<ApiLogEntity>, List<DeviceLogEntity>, ApiDeviceLogs> {
    /**
     * Both lists pass through unchanged; an empty list on either side still gives a result.
     */
    override fun apply(apiLogs: List<ApiLogEntity>, deviceLogs: List<DeviceLogEntity>): ApiDeviceLogs {
        return ApiDeviceLogs(apiLogs, deviceLogs)
    }
}
