/*
 * Fetches the content configuration for the current user's content region and wraps the outcome in
 * DataResult. The region is resolved from the session user on every call and passed to the request
 * together with the session manager and build configuration. A response maps to Success, and any
 * error in the stream maps to Error.
 */
package org.kp.m.session.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RequestExecutor
import org.kp.m.session.repository.remote.requestmodel.ContentConfigRequest
import org.kp.m.session.repository.remote.responsemodel.ContentConfigAPIResponse
import org.kp.mdk.log.KaiserDeviceLog

class ContentConfigRemoteRepository(
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager,
    private val logger: KaiserDeviceLog
) : ContentConfigRemoteSource {

    companion object {
        const val LOG_TAG = "Session:ContentConfigRemoteRepositoryImpl"
    }

    override fun fetchContentConfig(): Single<DataResult<ContentConfigAPIResponse>> {
        logger.d(LOG_TAG, "fetchContentConfig API call")
        // The content region is null whenever resolveUserRegion returns null, and the request is
        // built with that null.
        return remoteApiExecutor.execute<ContentConfigAPIResponse>(
            requestBuilder = ContentConfigRequest(
                resolveUserRegion()?.kpContentRegion,
                kpSessionManager,
                buildConfiguration
            ),
            tag = LOG_TAG,
            sessionExpiredErrorGuId = kpSessionManager.guId ?: ""
        ).map(ContentConfigToResult::invoke)
            .onErrorReturn(::contentConfigErrorResult)
    }

    // Region of the current user; null when there is no user or the region is national.
    private fun resolveUserRegion(): Region? {
        var region: Region? = null
        val user = kpSessionManager.user
        // A user whose region code maps to NATIONAL falls through to the else branch, so region
        // stays null.
        if (user != null && Region.lookupByKpRegionCode(user.region) != Region.NATIONAL) {
            logger.d(LOG_TAG, "User is not null")
            region = Region.lookupByKpRegionCode(user.region)
        } else if (kpSessionManager.isLoggedIn()) {
            logger.w(LOG_TAG, "User NULL.")
        }
        return region
    }

    /**
     * Wraps each response unchanged as DataResult.Success so that it fits the result type.
     */
    private object ContentConfigToResult : (ContentConfigAPIResponse) -> DataResult<ContentConfigAPIResponse> {
        override fun invoke(p1: ContentConfigAPIResponse): DataResult<ContentConfigAPIResponse> = DataResult.Success(p1)
    }

    private fun contentConfigErrorResult(exception: Throwable): DataResult<ContentConfigAPIResponse> = DataResult.Error(exception)

}
