/*
 * Fetches nurse advice content over the network. The content URL is the web base URL for the
 * current locale followed by an AEM fragment looked up for the user's region. The request then
 * goes through the request executor. A missing URL or a failed request also reaches the caller as
 * a DataResult inside a Single.
 */
package org.kp.m.dashboard.getcareoption.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.getcareoption.repository.remote.requestmodel.AdviceNurseAemRequest
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RequestExecutor
import org.kp.m.getadvice.data.model.GetAdviceContentResponse

internal class GetCareAdviceRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig
) : GetCareOptionRemoteRepository {

    private fun contentType() = AEMContentType.GET_ADVICE_NURSE

    private fun getContentUrl(type: AEMContentType): String? {
        val urlFragment: String? =
            mobileConfig.fetchAEMContentURLForType(type, getRegion().kpContentRegion)
        return if (urlFragment != null)
            buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + urlFragment else null
    }

    private fun getRegion(): Region {
        return Region.lookupByKpRegionCode(sessionManager.user.region)
    }

    override fun getCareAdviceNurse(): Single<DataResult<GetAdviceContentResponse>> {
        return getContentUrl(contentType())?.let {
            // The inner return exits the function with the executor's mapped Single, so the Elvis
            // fallback applies only when no URL was found.
            return remoteApiExecutor.execute<GetAdviceContentResponse>(
                AdviceNurseAemRequest(it, sessionManager),
                LOG_TAG,
                sessionManager.guId
            )
                .map<DataResult<GetAdviceContentResponse>> {
                    DataResult.Success(it)
                }.onErrorReturn {
                    return@onErrorReturn DataResult.Error(it)
                }
        } ?: Single.just(
            DataResult.Error(IllegalArgumentException("Content Url is null"))
        )
    }

    companion object {
        private const val LOG_TAG = "App:GetCareAdviceRemoteRepositoryImpl"
    }
}
