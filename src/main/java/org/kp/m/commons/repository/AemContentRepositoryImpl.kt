/*
 * Fetches AEM content by building a full URL from the content type, a chosen content region and
 * the build environment, then running a request through RequestExecutor tagged with the user's
 * GUID. Both fetch methods share buildContentUrl and return an error result without sending a
 * request when no URL comes back. The untyped path turns request failures into DataResult.Error,
 * while the typed path lets them surface as Single errors.
 */
package org.kp.m.commons.repository

import io.reactivex.Single
import java.lang.reflect.Type
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentRequestConfig
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.content.PlainTextGetRequest
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so callers obtain the interface type through create.
 */
class AemContentRepositoryImpl private constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig,
    private val kaiserDeviceLog: KaiserDeviceLog
) : AemContentRepository {

    override fun fetchAemContent(
        aemContentType: AEMContentType,
        useCache: Boolean,
        region: Region?,
        isNational: Boolean
    ): Single<DataResult<*>> {
        // buildContentUrl returns null when MobileConfig has no endpoint for this type and content
        // region.
        val url = buildContentUrl(sessionManager, aemContentType, region, isNational)
        return if (url != null) {
            // onErrorReturn maps request failures to DataResult.Error, so this Single emits a
            // value instead of an error.
            remoteApiExecutor.execute<ContentResult>(
                ContentRequestConfig(useCache, url, kaiserDeviceLog),
                "Commons:AemContentRepositoryImpl",
                sessionManager.userGUID
            )
                .map(ContentSuccessMapper)
                .onErrorReturn { DataResult.Error(it) }
        } else {
            Single.just(DataResult.Error(Throwable("Content URL is null")))
        }
    }

    override fun <R : Any> fetchTypedAemContent(
        aemContentType: AEMContentType,
        responseType: Type,
        region: Region?,
        isNational: Boolean
    ): Single<DataResult<R>> {
        // orEmpty with isNotBlank treats a null and a blank URL alike; no onErrorReturn is applied
        // here, so request failures reach subscribers as Single errors.
        val url = buildContentUrl(sessionManager, aemContentType, region, isNational).orEmpty()
        return if (url.isNotBlank()) {
            remoteApiExecutor.execute<R>(
                PlainTextGetRequest(url, sessionManager, responseType),
                "Commons:AemContentRepositoryImpl",
                sessionManager.userGUID
            )
                .map<DataResult<R>> { DataResult.Success(it) }
        } else {
            Single.just(DataResult.Error(IllegalStateException("Content URL is null")))
        }
    }

    private fun buildContentUrl(
        session: UserSessionManager,
        type: AEMContentType,
        region: Region?,
        isNational: Boolean
    ): String? {
        // isNational overrides any region argument; otherwise the given region's kpContentRegion
        // is used, falling back to the signed-in user's region when that is null or no region is
        // passed. For example, a region together with isNational true still yields the national
        // content region.
        val kpContentRegion = when {
            isNational -> Region.NATIONAL.kpContentRegion
            region != null -> region.kpContentRegion ?: lookupRegion(session).kpContentRegion
            else -> lookupRegion(session).kpContentRegion
        }
        // DEV3 loads document preference labels from a fixed URL
        if (type == AEMContentType.DOCUMENT_PREFERENCES &&
            buildConfiguration.environmentConfiguration.environmentTitle == "DEV3"
        ) {
            // This early return skips both the region and the MobileConfig lookup.
            return "https://hint1.example/bin/content/service/common/labels.en.national.DocPreference.json"
        }
        val endPoint = mobileConfig.fetchAEMContentURLForType(type, kpContentRegion)

        // The endpoint is appended to the English web base URL exactly as it is, with no separator
        // added; a null endpoint gives a null URL.
        return endPoint?.let { buildConfiguration.environmentConfiguration.webBaseEnglishUrl + it }
    }

    private fun lookupRegion(session: UserSessionManager): Region {
        return Region.lookupByKpRegionCode(session.user.region)
    }

    /**
     * Wraps a successful ContentResult as DataResult.Success for the map step in fetchAemContent.
     */
    private object ContentSuccessMapper : (ContentResult) -> DataResult<*> {
        override fun invoke(content: ContentResult): DataResult<*> {
            return DataResult.Success(content)
        }
    }

    private object ResponseSuccessMapper : (Any) -> DataResult<*> {
        override fun invoke(it: Any): DataResult<*> {
            return DataResult.Success(it)
        }
    }

    companion object {
        fun create(
            remoteApiExecutor: RequestExecutor,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            mobileConfig: MobileConfig,
            kaiserDeviceLog: KaiserDeviceLog
        ): AemContentRepository {
            return AemContentRepositoryImpl(remoteApiExecutor, sessionManager, buildConfiguration, mobileConfig, kaiserDeviceLog)
        }
    }
}
