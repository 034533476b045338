/*
 * Sends the user's default-pharmacy choice as a PUT request and turns the outcome into a
 * DataResult instead of a failed stream. Each call builds a new request object from the session,
 * build and network configuration, and executes it under the current user's GUID. The response's
 * status flag then decides between success and failure. A false flag becomes a system error, and
 * an error thrown along the chain is logged and wrapped, so subscribers receive Success or Error
 * values.
 */
package org.kp.m.sharedfeatures.pharmacylocator.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel.DefaultPharmacyRequestModel
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel.UpdateUserDefaultAddressRequest
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.responsemodel.UserDefaultPharmacyResponse
import org.kp.mdk.log.KaiserDeviceLog

class PharmacyLocatorRemoteRepositoryImpl(val remoteApiExecutor: RequestExecutor, val sessionManager: UserSessionManager, val buildConfiguration: BuildConfiguration, val remoteRequestConfig: KpNetworkConfig, val gson: Gson, val logger: KaiserDeviceLog) : PharmacyRemoteRepository {
    @Suppress("TooGenericExceptionCaught")
    override fun updateUserDefaultPharmacy(requestModel: DefaultPharmacyRequestModel?): Single<DataResult<UserDefaultPharmacyResponse>> =

        remoteApiExecutor.execute<UserDefaultPharmacyResponse>(UpdateUserDefaultAddressRequest(requestModel, sessionManager, buildConfiguration, remoteRequestConfig, gson), PharmacyRefreshTag, sessionManager.userGUID)
            .map<DataResult<UserDefaultPharmacyResponse>> {
                // Only a true status counts as success. A body without status keeps the response
                // class's default of false, so it is treated as a failure.
                return@map if (it.status) {
                    DataResult.Success(it)
                } else {
                    logger.e(PharmacyRefreshTag, "Failed to update user default pharmacy, getting response as false")
                    // The HTTP call itself succeeded, so a generic system error is built here
                    // because there is no throwable to pass on.
                    DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                }
            }
            .onErrorReturn { return@onErrorReturn mapError(it) }

    /**
     * Logs the throwable's message under the class tag and returns the original throwable,
     * unchanged, as the Error payload.
     */
    private fun mapError(it: Throwable): DataResult<UserDefaultPharmacyResponse> {
        logger.e(PharmacyRefreshTag, "update user default address failed with error: ${it.message}")
        return DataResult.Error(it)
    }

    companion object {
        /**
         * Shared by both log calls and also passed to the executor as the request tag.
         */
        private const val PharmacyRefreshTag = "SharedFeature:PharmacyLocatorRemoteRepositoryImpl"
    }
}
