/*
 * Fetches pre-effective sign-in content from AEM as a Single of DataResult. The content path comes
 * from mobile config for the signed-in user's region and is prefixed with the English web base
 * URL. It is then sent as a GET through the request executor. Start, success and missing-URL
 * outcomes each write an entry to the app flow log.
 */
package org.kp.m.login.pemdashboard.repository.remote

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.login.pemdashboard.repository.remote.requestModel.PEMAemRequest
import org.kp.m.login.pemdashboard.repository.remote.responsemodel.PEMAemResponse
import org.kp.m.network.RequestExecutor

class PEMAemRemoteRepoImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig,
    private val appFlow: AppFlow
) : PEMDashboardRemoteRepository {

    /**
     * Returns null when the config has no URL for this content type and region, which
     * getPEMDashboardAem turns into an error result.
     */
    private fun buildAemContentUrl(): String? {
        val url = mobileConfig.fetchAEMContentURLForType(AEMContentType.PRE_EFFECTIVE_SIGN_IN, kpRegion.kpContentRegion)
        return url?.let {
            return@let buildConfiguration.environmentConfiguration.webBaseEnglishUrl + url
        }
    }

    /**
     * Read again from the session user on each access, so every call uses the current region.
     */
    private val kpRegion: Region
        get() = Region.lookupByKpRegionCode(kpSessionManager.user.region)

    override fun getPEMDashboardAem(): Single<DataResult<PEMAemResponse>> {
        appFlow.recordFlow(
            "PEM Dashboard",
            "PEM Dashboard",
            "Api: GMW AEM Call -> Started"
        )
        val url = buildAemContentUrl()

        return url?.let {
            val pemAEMRequest = PEMAemRequest(it, kpSessionManager)
            // Only emitted responses are wrapped in DataResult.Success; errors from the executor
            // remain Single errors.
            remoteApiExecutor.execute<PEMAemResponse>(
                pemAEMRequest,
                "Login:PEMAemRemoteRepoImpl", kpSessionManager.guId
            ).map<DataResult<PEMAemResponse>> { response ->
                appFlow.recordFlow(
                    "PEM Dashboard",
                    "PEM Dashboard",
                    "Api: GMW AEM Call -> Success"
                )
                DataResult.Success(response)
            }
        } ?: run {
            appFlow.recordFlow(
                "PEM Dashboard",
                "PEM Dashboard",
                "Api: GMW AEM Call -> Failed"
            )
            // A missing URL is reported as a Single that succeeds with DataResult.Error, not as a
            // Single error.
            Single.just(DataResult.Error(Throwable("PEM Content Url is null")))
        }
    }

    companion object
}
