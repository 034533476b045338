/*
 * Remote source for pharmacy landing content. fetchPharmacyAemContent builds an AEM URL from
 * mobile config for the logged-in user's region and fetches it. fetchRxTransferHistory sends a
 * transfer history request. Both send the session guId and wrap outcomes in DataResult, so
 * subscribers get errors as values rather than as onError.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentRequestConfig
import org.kp.m.commons.content.ContentResult
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.landingscreen.repository.remote.requestmodel.RxTransferHistoryRequest
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxTransferHistoryResponse
import org.kp.mdk.log.KaiserDeviceLog

class LandingScreenRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val mobileConfig: MobileConfig,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) : PharmacyLandingRemoteRepository {

    override fun fetchPharmacyAemContent(aemContentType: AEMContentType): Single<DataResult<ContentResult>> {
        // A null URL returns DataResult.Error with no network call; request failures also become
        // DataResult.Error values instead of onError.
        buildAemContentUrl(aemContentType)?.let { url ->
            return remoteApiExecutor.execute<ContentResult>(
                requestBuilder = ContentRequestConfig(true, url, kaiserDeviceLog),
                tag = LOG_TAG,
                sessionExpiredErrorGuId = kpSessionManager.guId
            )
                .map<DataResult<ContentResult>> { DataResult.Success(it) }
                .onErrorReturn { DataResult.Error(it) }
        } ?: return Single.just(
            DataResult.Error(IllegalStateException("${aemContentType.contentType}  Content Url is null"))
        )
    }

    /**
     * The order matters: onErrorReturn turns errors into DataResult.Error, and only a truly empty
     * Maybe reaches the toSingle default.
     */
    override fun fetchRxTransferHistory(): Single<DataResult<RxTransferHistoryResponse>> {
        // An empty response completes without a value; toSingle then emits DataResult.Error with
        // NO_CONTENT rather than a success.
        return remoteApiExecutor.executeNoContent<RxTransferHistoryResponse>(
            requestBuilder = RxTransferHistoryRequest(
                sessionManager = kpSessionManager,
                buildConfiguration = buildConfiguration
            ),
            tag = LOG_TAG,
            sessionExpiredErrorGuId = kpSessionManager.guId
        )
            .map<DataResult<RxTransferHistoryResponse>> { DataResult.Success(it) }
            .onErrorReturn { DataResult.Error(it) }
            .toSingle(
                DataResult.Error(
                    RemoteApiException(
                        remoteApiError = RemoteApiError.NO_CONTENT
                    )
                )
            )
    }

    /**
     * Appends the region's page extension to the web base English URL. For example, base "B" with
     * extension "/p" gives "B/p". A null extension returns null, which fetchPharmacyAemContent
     * reports as an error.
     */
    fun buildAemContentUrl(type: AEMContentType): String? {
        val pageExtension = mobileConfig.fetchAEMContentURLForType(type, userRegion.kpContentRegion)
        return pageExtension?.let { buildConfiguration.environmentConfiguration.webBaseEnglishUrl + it }
    }

    /**
     * Read again from the session on every access, so the URL uses the region of whoever is logged
     * in at call time.
     */
    private val userRegion: Region
        get() = kpSessionManager.loggedInUserRegion

    companion object {
        /**
         * Tag sent with both executor calls.
         */
        private const val LOG_TAG = "Pharmacy:LandingScreenRemoteRepositoryImpl"
    }
}
