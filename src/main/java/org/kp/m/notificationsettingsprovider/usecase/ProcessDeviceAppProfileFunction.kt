/*
 * Wraps the use case's processDeviceAppProfileResponse as a function object, so a device profile
 * result can be mapped to DataResult<Unit> anywhere a function is expected.
 */
package org.kp.m.notificationsettingsprovider.usecase

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.DeviceProfileResponseModel
import org.kp.mobile.core.DataResult

internal class ProcessDeviceAppProfileFunction(
    private val useCaseImpl: NotificationSettingsProviderUseCaseImpl
) : (DataResult<DeviceProfileResponseModel>) -> DataResult<Unit> {
    override fun invoke(it: DataResult<DeviceProfileResponseModel>): DataResult<Unit> {
        return useCaseImpl.processDeviceAppProfileResponse(it)
    }
}
