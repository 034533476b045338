/*
 * Reads every stored API log and device log and merges them into one ApiDeviceLogs. Single.zip
 * emits only after both sources succeed, and it fails if either source fails.
 */
package org.kp.m.devtools.logs

import io.reactivex.Single
import org.kp.m.devtools.logs.viewmodel.model.ApiDeviceLogs
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepository

class LogsRepository(private val apiLogLocalRepository: ApiLogLocalRepository,
                     private val deviceLogLocalRepository: DeviceLogLocalRepository): ApiAndDeviceLogsProvider {

    override fun getApiAndDeviceLogs(): Single<ApiDeviceLogs> {
        val apiLogs = apiLogLocalRepository.getAllApiLogs()
        val deviceLogs = deviceLogLocalRepository.getAllDeviceLogs()

        return Single.zip(apiLogs, deviceLogs, CombineLogsFunction)
    }
}
