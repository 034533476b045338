/*
 * Sends a region-switch request and turns every outcome into a DataResult rather than an error
 * signal. A valid response becomes Success. A response with a business error carries that message.
 * Anything else becomes INVALID_REQUEST.
 */
package org.kp.m.settings.areaofcare.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.settings.areaofcare.repository.remote.requestmodels.SwitchRegionRequest
import org.kp.m.settings.areaofcare.repository.remote.responsemodel.SwitchRegionResponse
import org.kp.m.settings.areaofcare.repository.remote.responsemodel.hasBusinessError
import org.kp.m.settings.areaofcare.repository.remote.responsemodel.isValid

class AreaOfCareRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager
) : AreaOfCareRemoteSource {
    override fun switchRegion(areaOfCare: String): Single<DataResult<SwitchRegionResponse>> {
        return remoteApiExecutor.executeAndReturnResponseData<SwitchRegionResponse>(
            SwitchRegionRequest(areaOfCare, kpSessionManager, buildConfiguration),
            TAG,
            kpSessionManager.guId
        ).map {
            // Only the first element of the executor's result is inspected.
            with(it.first) {
                // Validity is checked before the business error, so a valid response wins even if
                // it also reports a business error.
                when {
                    this.isValid() -> DataResult.Success(this)
                    // A null business error becomes an empty string.
                    this.hasBusinessError() -> DataResult.Error(RegionSwitchException(businessError = this.businessError.orEmpty()))
                    else -> DataResult.Error(RegionSwitchException(remoteApiError = RemoteApiError.INVALID_REQUEST))
                }
            }
        }.onErrorReturn {
            // Failures from the request, and exceptions thrown in the map above, land here. Errors
            // that are not RemoteApiException are reported as SYSTEM_ERROR.
            val remoteApiError = (it as? RemoteApiException)?.remoteApiError ?: RemoteApiError.SYSTEM_ERROR
            DataResult.Error(RegionSwitchException(remoteApiError = remoteApiError))
        }
    }

    companion object {
        private const val TAG = "Settings:AreaOfCareRemoteRepositoryImpl"
    }
}
