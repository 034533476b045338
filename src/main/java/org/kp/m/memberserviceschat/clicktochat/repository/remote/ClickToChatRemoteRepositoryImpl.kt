/*
 * Fetches three kinds of click-to-chat data over the network: the estimated wait time, chat
 * content from a region-specific content URL, and operating hours. Each result comes back as a
 * Single of DataResult. Every call takes a fresh RequestExecutor from the provider and passes the
 * session user's GUID along with its request object. The user's Region is read from the session on
 * each access. It supplies the content URL lookup and the region parameter of the hours request.
 * The wait-time and hours calls map stream errors to DataResult.Error, and the content call builds
 * an Error itself when no URL is available.
 */
package org.kp.m.memberserviceschat.clicktochat.repository.remote

import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.Region
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.EstimatedWaitChatRequest
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.EstimatedWaitRequestData.Companion.estimatedWaitTimeRequestData
import org.kp.m.memberserviceschat.clicktochat.repository.remote.requestmodel.ClickToChatOperatingHoursRequest
import org.kp.m.memberserviceschat.repository.remote.requestmodel.MemberServiceChatIntentAemRequest
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class ClickToChatRemoteRepositoryImpl(
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val mobileConfig: MobileConfig,
    private val kaiserDeviceLog: KaiserDeviceLog,
) : ClickToChatRemoteRepository {

    companion object {}

    /**
     * The raw response is wrapped in Success. On a failure the error is logged and emitted as
     * DataResult.Error, so subscribers receive a value instead of an onError signal.
     */
    override fun estimatedChatWaitTime(): Single<DataResult<Any>> {
        return remoteApiExecutor.get().execute<Any>(
            EstimatedWaitChatRequest(
                buildConfiguration,
                sessionManager,
                estimatedWaitTimeRequestData(sessionManager, buildConfiguration),
                kaiserDeviceLog
            ), "chatRemoteRepositoryImpl.estimatedChatApi",
            sessionManager.userGUID
        )
            .map<DataResult<Any>> { DataResult.Success(it) }
            .onErrorReturn {
                kaiserDeviceLog.e(
                    "ClickToChatRemoteRepositoryImpl",
                    "Request Error While Fetching Estimated Wait Time."
                )
                DataResult.Error(it)
            }
    }

    override fun getAemContentForMemberServiceChat(): Single<DataResult<Any>> {
        // A null URL means mobile config holds no CHAT_WITH_KP path for the user's content region.
        // In that case the method returns an Error immediately and sends no network request.
        val url = buildAemContentUrl(getChatAemContentType())
        return if (url != null) {
            remoteApiExecutor.get().execute<Any>(
                MemberServiceChatIntentAemRequest(url, sessionManager),
                "ClickToChatRemoteRepositoryImpl", sessionManager.userGUID
            ).map<DataResult<Any>> { DataResult.Success(it) }
        } else {
            Single.just(DataResult.Error(IllegalArgumentException("Content Url is null")))
        }
    }

    override fun getClickToChatHoursOfOperation(): Single<DataResult<Any>> {
        // The hours request sends the region as its IVR code, while the content lookup in
        // buildAemContentUrl uses the kpContentRegion code.
        val requestURL = buildConfiguration.environmentConfiguration.buildClickToChatHoursOfOperationPath()
        return remoteApiExecutor.get().execute<Any>(
            ClickToChatOperatingHoursRequest(
                buildConfiguration,
                requestURL,
                userRegion.ivrRegionCode,
                sessionManager
            ), "ClickToChatRemoteRepositoryImpl",
            sessionManager.userGUID
        )
            .map<DataResult<Any>> { DataResult.Success(it) }
            .onErrorReturn { DataResult.Error(it) }
    }

    private fun getChatAemContentType(): AEMContentType {
        return AEMContentType.CHAT_WITH_KP
    }

    /**
     * Prepends the English web base URL to the configured path. Returns null when config has no
     * path for this type and region.
     */
    private fun buildAemContentUrl(type: AEMContentType): String? {
        val contentURLForType = mobileConfig.fetchAEMContentURLForType(type, userRegion.kpContentRegion)
        return contentURLForType?.let { buildConfiguration.environmentConfiguration.webBaseEnglishUrl + it }
    }


    /**
     * Recomputed from sessionManager.user on every read, so it follows the current session's
     * region instead of one captured at construction.
     */
    private val userRegion: Region
        get() = with(sessionManager.user) {
            Region.lookupByKpRegionCode(region)
        }
}
