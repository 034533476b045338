/*
 * Fetches the member access blocker screen content as a Single of DataResult. The use case asks
 * MobileConfig for a content path matching a fixed content type and the signed-in user's region,
 * puts the English web base URL from the build configuration in front of it, and hands the full
 * URL to the remote repository. A repository error and a missing path both arrive as a
 * DataResult.Error value, not as an error signal, so subscribers only need an onSuccess path.
 */
package org.kp.m.login.memberaccessblocker.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.login.memberaccessblocker.repository.remote.MemberAccessBlockerRemoteRepository
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.AemContentDataModelResponse

class MemberAccessBlockerContentUseCase constructor(
    private val fetchBlockerAemContentRemoteRepository: MemberAccessBlockerRemoteRepository,
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager,
    private val mobileConfig: MobileConfig) : MemberAccessBlockerUseCase {

    override fun getAemContentForMemberAccessBlockerScreen(): Single<DataResult<AemContentDataModelResponse>> {
        // When buildContentUrl returns null no request is made, and a Single holding an
        // IllegalArgumentException error result is returned instead.
        return buildContentUrl(getAemContentType())?.let { contentUrl ->
            fetchBlockerAemContentRemoteRepository
                .getAemContentForMemberAccessBlockerScreen(contentUrl)
                .onErrorReturn { error ->
                    Companion.toFailureState(error)
                }
        } ?: Single.just<DataResult<AemContentDataModelResponse>>(
            DataResult.Error(IllegalArgumentException("Content Url is null")))
    }

    private fun getAemContentType() = AEMContentType.MEMBER_ACCESS_BLOCKER_SCREEN_AEM_CONTENT

    private fun buildContentUrl(type: AEMContentType): String? {
        // The session user's region is read on every call, so the path follows whoever is signed
        // in at that moment.
        val contentPath = mobileConfig.fetchAEMContentURLForType(type, getuserRegion().kpContentRegion)
        return contentPath?.let{
            // No separator is added: the base URL and the path are joined exactly as given.
            buildConfiguration.environmentConfiguration.webBaseEnglishUrl + it
        }
    }

    private fun getuserRegion(): Region {
        return Region.lookupByKpRegionCode(kpSessionManager.user.region)
    }

    companion object {
        fun create(
            fetchBlockerAemContentRemoteRepository: MemberAccessBlockerRemoteRepository,
            buildConfiguration: BuildConfiguration,
            kpSessionManager: SessionManager,
            mobileConfig: MobileConfig
        ): MemberAccessBlockerUseCase {
            return MemberAccessBlockerContentUseCase(fetchBlockerAemContentRemoteRepository,
                buildConfiguration,
                kpSessionManager,
                mobileConfig)
        }

        fun toFailureState(it: Throwable): DataResult<AemContentDataModelResponse>
            = DataResult.Error(it)
    }
}
