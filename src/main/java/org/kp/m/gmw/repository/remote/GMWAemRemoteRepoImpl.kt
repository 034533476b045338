/*
 * Fetches GMW AEM content from the remote service. The URL comes from the mobile config entry for
 * the guided member welcome content type in the user's region, prefixed with the environment's
 * English web base URL. The request then goes through the shared executor, and AppFlow events mark
 * its start, success or failure.
 */
package org.kp.m.gmw.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse
import org.kp.m.domain.models.user.Region
import org.kp.m.gmw.repository.remote.requestmodel.GMWAemRequest
import org.kp.m.network.RequestExecutor

/**
 * GMWAemRemoteRepoImpl fetches the GMW AEM content from the remote service.
 */
class GMWAemRemoteRepoImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig,
    private val appFlow: AppFlow
) : GmwRemoteDataSource {

    /**
     * Returns null when the config has no URL for the region, which getGMWAem treats as a failure.
     */
    private fun buildGmwAemUrl(): String? {
        val region = getUserRegion()
        val url = mobileConfig.fetchAEMContentURLForType(AEMContentType.GUIDED_MEMBER_WELCOME, region.getKpContentRegion())
        return url?.let {
            "${buildConfiguration.getEnvironmentConfiguration().webBaseEnglishUrl}${url}"
        }
    }

    private fun getUserRegion(): Region {
        return Region.lookupByKpRegionCode(kpSessionManager.getUser().region)
    }

    override fun getGMWAem(): Single<DataResult<GMWAemResponse>> {
        val gmwAemUrl = buildGmwAemUrl()
        // Recorded when the method is called, before anything is subscribed.
        appFlow.recordFlow("Dashboard", "Dashboard", "Api: GMW AEM Call -> Started")

        return gmwAemUrl?.let { url ->
            val gmwAemCall = GMWAemRequest(url, kpSessionManager)

            // Executor failures are not mapped here, so they reach subscribers as an error signal
            // rather than as a DataResult.Error.
            remoteApiExecutor.execute<GMWAemResponse>(
                gmwAemCall, "GMW:GMWAemRemoteRepoImpl", kpSessionManager.guId
            )
                .map<DataResult<GMWAemResponse>> {
                    appFlow.recordFlow("Dashboard", "Dashboard", "Api: GMW AEM Call -> Success")
                    DataResult.Success(it)
                }
        } ?: appFlow.recordFlow("Dashboard", "Dashboard", "Api: GMW AEM Call -> Failed").let {
            Single.just<DataResult<GMWAemResponse>>(DataResult.Error(Throwable("GMW Content Url is null")))
        }
    }
}
