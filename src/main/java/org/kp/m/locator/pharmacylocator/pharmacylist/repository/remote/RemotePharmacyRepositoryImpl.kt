/*
 * Fetches the user's default pharmacy from the network as a Single of DataResult. The request is
 * built from the session and build configuration and sent under the user's GUID. Each response is
 * wrapped as Success, and any upstream error is logged and turned into DataResult.Error. This
 * means subscribers get errors from the call as values rather than as a failed Single.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.DefaultPharmacyRequest
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

internal class RemotePharmacyRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val remoteRequestConfig: KpNetworkConfig,
    private val gson: Gson,
    private val logger: KaiserDeviceLog,
) : PharmacyRemoteDataSource {

    companion object {
        private const val TAG = "Locator:PharmacyLocatorRemoteRepositoryImpl"
    }

    /**
     * The map runs only on a response; onErrorReturn then catches any failure from the request and
     * turns it into an Error value.
     */
    override fun getDefaultPharmacy(): Single<DataResult<DefaultPharmacyResponse>> {
        return remoteApiExecutor.execute<DefaultPharmacyResponse>(
            DefaultPharmacyRequest(sessionManager, buildConfiguration),
            TAG,
            sessionManager.userGUID
        )
            .map(DefaultPharmacyResponseMapper::invoke)
            .onErrorReturn { handleFetchError(it) }
    }

    /**
     * Logs the throwable's message at debug level and wraps the same throwable in
     * DataResult.Error.
     */
    private fun handleFetchError(throwable: Throwable): DataResult<DefaultPharmacyResponse> {
        logger.d(TAG, "error while fetching default pharmacy from API :: ${throwable.message}")
        return DataResult.Error(throwable)
    }
}
