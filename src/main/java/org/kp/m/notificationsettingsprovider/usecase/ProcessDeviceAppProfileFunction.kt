package org.kp.m.notificationsettingsprovider.usecase

import org.kp.mobile.core.DataResult

/**
 * Adapts the use case's device app profile handling into a plain result-mapping function.
 */
class ProcessDeviceAppProfileFunction(
    private val useCaseImpl: NotificationSettingsProviderUseCaseImpl
) : (DataResult<Any>) -> DataResult<Any> {
    override fun invoke(it: DataResult<Any>): DataResult<Any> {
        return useCaseImpl.processDeviceAppProfileResponse(it)
    }
}
