/*
 * Fetches the care companion content from the AEM service. The URL combines the English web base
 * URL with the path that the mobile config holds for the CARE_COMPANION type and the signed-in
 * user's region. When no path is configured, no request is sent and an error result is returned
 * instead.
 */
package org.kp.m.carecompanion.repository.remote

import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.carecompanion.repository.remote.requestmodel.CareCompanionAemRequest
import org.kp.m.carecompanion.repository.remote.responsemodel.CareCompanionAEMResponse
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RequestExecutor

class CareCompanionRemoteRepositoryImpl(
    private val sessionManager: SessionManager,
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig
) :
    CareCompanionContentRemoteSource {

    companion object

    private val contentType: AEMContentType
        get() = AEMContentType.CARE_COMPANION

    private fun buildContentUrl(contentType: AEMContentType): String? =
        mobileConfig.fetchAEMContentURLForType(
            contentType,
            getUserRegion().kpContentRegion
        )?.let {
            // Plain concatenation: no separator is added between the base and the path.
            buildConfiguration.environmentConfiguration.webBaseEnglishUrl + it
        }

    private fun getUserRegion(): Region =
        with(sessionManager.user) {
            Region.lookupByKpRegionCode(region)
        }

    override fun getAemContentForCareCompanion(): Single<DataResult<CareCompanionAEMResponse>> {
        val url = buildContentUrl(contentType)
        return if (url != null) {
            // A fresh executor is taken from the provider on each call. Only successful responses
            // are wrapped here; failures of the Single pass through unmapped.
            remoteApiExecutor.get().execute<CareCompanionAEMResponse>(
                CareCompanionAemRequest(url, sessionManager),
                "CareCompanionRemoteRepositoryImpl",
                sessionManager.guId
            ).map<DataResult<CareCompanionAEMResponse>> {
                DataResult.Success(it)
            }
        } else {
            // Emits an error value rather than failing the Single.
            Single.just(DataResult.Error(IllegalArgumentException("Content Url is null")))
        }
    }
}
