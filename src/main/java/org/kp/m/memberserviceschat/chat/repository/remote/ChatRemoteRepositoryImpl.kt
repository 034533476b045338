/*
 * Runs the member chat's remote operations (disconnect, file download and upload, sending a
 * message, refreshing events and fetching content) and turns each response into a DataResult. Each
 * chat call copies alias, secure key and user id from the ChatData into a payload and builds a
 * request with the chat id. It runs the request on an executor taken from the provider, tagged
 * with a call name and the session user's GUID, then maps the body through a private mapper
 * object. Only refresh and upload turn failures into Error values, and upload first tries to
 * recover a response from an INVALID_REQUEST error body.
 */
package org.kp.m.memberserviceschat.chat.repository.remote

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DataResult.Error
import org.kp.mobile.core.DataResult.Success
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.Region
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.DisconnectChatData
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.DisconnectChatRequest
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.DownloadFileData
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.DownloadFileRequest
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.RefreshRequest
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.SendMessageData
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.SendMessageRequest2
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.UploadFileData
import org.kp.m.memberserviceschat.chat.repository.remote.requestmodel.UploadFileRequest
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.RefreshResponse
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.isValid
import org.kp.m.memberserviceschat.repository.local.model.ChatData
import org.kp.m.memberserviceschat.repository.remote.requestmodel.MemberServiceChatIntentAemRequest
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so instances are built only through the companion's create, which
 * exposes them as RemoteChatDataSource.
 */
class ChatRemoteRepositoryImpl private constructor(
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
    private val mobileConfig: MobileConfig,
    private val kaiserDeviceLog: KaiserDeviceLog) : RemoteChatDataSource {

    override fun disconnectChat(chatData: ChatData): Single<DataResult<DisconnectChatResponse>> {
        with(chatData) {
            val disconnectChatData = DisconnectChatData(alias, secureKey, userId)
            // The executor is taken from the provider when each call runs rather than held as a
            // field.
            val requestExecutor = remoteApiExecutor.get().execute<DisconnectChatResponse>(
                DisconnectChatRequest(buildConfiguration, sessionManager, disconnectChatData, chatId, gson, kaiserDeviceLog),
                "ChatRemoteRepositoryImpl.disconnectChat", sessionManager.userGUID)
            // Failures from execute are not caught here, so they reach the subscriber as Single
            // errors, unlike refresh and uploadFile.
            return requestExecutor.map(DisconnectResultMapper)
        }
    }

    override fun downloadFile(chatData: ChatData, fileId: String, fileType: String): Single<DataResult<*>> {
        with(chatData) {
            val downloadFileData = DownloadFileData(alias, secureKey, userId, fileId)
            // The body is requested as Any and wrapped in Success without validation; transport
            // failures still surface as Single errors.
            return remoteApiExecutor.get().execute<Any>(
                DownloadFileRequest(buildConfiguration, sessionManager, downloadFileData, chatId, fileId, fileType, kaiserDeviceLog),
                "ChatRemoteRepositoryImpl.download", sessionManager.userGUID
            ).map<DataResult<*>> { body -> Success(body) }
        }
    }

    override fun getAemContentForMemberServiceChat(): Single<DataResult<*>> {
        // With no configured URL for this content type and the user's region, an Error is returned
        // at once and no request is made.
        val url: String = buildAemContentUrl(type = getAemContentType())
            ?: return Single.just(DataResult.Error(IllegalArgumentException("Content Url is null")))
        return remoteApiExecutor.get().execute<MemberServicesChatIntentResponse>(
            MemberServiceChatIntentAemRequest(url, sessionManager),
            "ChatRemoteRepositoryImpl.requestAem",
            sessionManager.userGUID
        ).map(AemContentResultMapper)
    }

    private fun getAemContentType() = AEMContentType.CHAT_WITH_KP

    private fun buildAemContentUrl(type: AEMContentType): String? {
        // The session user's region code is resolved to a Region, and its kpContentRegion picks
        // the region-specific content path.
        val fetchUrl = mobileConfig.fetchAEMContentURLForType(type, getUserRegion().kpContentRegion)
        fetchUrl ?: return null
        // The two strings are joined with no separator, so a base of "B" and a path of "/x" give
        // "B/x"; the path must carry any slash itself.
        return buildConfiguration.environmentConfiguration.webBaseEnglishUrl + fetchUrl
    }

    private fun getUserRegion(): Region = Region.lookupByKpRegionCode(sessionManager.user.region)

    override fun refresh(chatData: ChatData, eventLine: Int): Single<DataResult<*>> {
    // Unlike the other chat calls, the whole ChatData and the event line are passed to the request
    // directly rather than through a payload object.
    val request = RefreshRequest(buildConfiguration, sessionManager, chatData, eventLine, kaiserDeviceLog)
        return remoteApiExecutor.get()
            .execute<RefreshResponse>(request, "ChatRemoteRepositoryImpl.refresh", sessionManager.userGUID)
            .map<DataResult<*>>(RefreshResultMapper)
            .onErrorReturn { Error(it) }
    }

    override fun sendMessage(message: String, chatData: ChatData): Single<DataResult<*>> {
        with(chatData) {
            // The message is sent with the type "text".
            val sendMessageData = SendMessageData(alias, secureKey, userId, message, "text", 1)
            val request = SendMessageRequest2(buildConfiguration, sessionManager, sendMessageData, chatId, gson, kaiserDeviceLog)
            // The reply is read as a RefreshResponse and validated like a refresh; failures are
            // not caught and propagate as Single errors.
            return remoteApiExecutor.get().execute<RefreshResponse>(request, "ChatRemoteRepositoryImpl.sendMessage", sessionManager.userGUID)
                .map<DataResult<*>>(SendMessageResultMapper)
        }
    }

    override fun uploadFile(chatData: ChatData, filePath: String): Single<DataResult<*>> {
        with(chatData) {
            val uploadFileData = UploadFileData(alias, secureKey, userId, filePath)
            val uploadRequest = UploadFileRequest(
                buildConfiguration,
                sessionManager,
                uploadFileData,
                chatId,
                gson,
                filePath,
                kaiserDeviceLog
            )
            // A successful upload reply is accepted without an isValid check; only failures get
            // special handling, in mapUploadError.
            return remoteApiExecutor.get()
                .execute<RefreshResponse>(uploadRequest, "MemberServicesChat:ChatRemoteRepositoryImpl.uploadFile", sessionManager.userGUID)
                .map<DataResult<*>>(UploadFileResultMapper)
                .onErrorReturn(::mapUploadError)
        }
    }

    /**
     * Returns Success when the error body parses to a non-null RefreshResponse, otherwise Error
     * with the original throwable. A thrown JsonParseException is logged and treated as no response.
     */
    private fun parseUploadResponse(errorBody: String?, throwable: Throwable?): DataResult<RefreshResponse> {
        // Gson returns null for a null or empty body, which falls through to Error below just like
        // a parse failure.
        var refreshResponse: RefreshResponse? = null
        try {
            refreshResponse = gson.fromJson(errorBody, RefreshResponse::class.java)
        } catch (ex: JsonParseException) {
            val errorMessage = ex.message
            // The parse failure is logged under the same tag as the upload call.
            kaiserDeviceLog.e("MemberServicesChat:ChatRemoteRepositoryImpl.uploadFile", errorMessage, ex)
        }
        // For example, an error body holding a parseable RefreshResponse gives Success, while "not
        // json" or a null body gives Error carrying the original exception.
        return if(refreshResponse != null) Success(refreshResponse)
        else Error(throwable)
    }

    // An invalid-request error may still carry a usable response in its error body
    private fun mapUploadError(error: Throwable) : DataResult<*> {
        // Only a RemoteApiException flagged INVALID_REQUEST gets its error body parsed; every
        // other throwable becomes a plain Error.
        if (error is RemoteApiException && error.remoteApiError == RemoteApiError.INVALID_REQUEST) {
            return parseUploadResponse(error.responseErrorBody, error)
        }
        return Error(error)
    }

    companion object {
        fun create(
            remoteApiExecutor: Provider<RequestExecutor>,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            mobileConfig: MobileConfig,
            kaiserDeviceLog: KaiserDeviceLog
        ): RemoteChatDataSource {
            // The arguments are forwarded in constructor order and nothing is cached, so each call
            // to create builds a new instance.
            return ChatRemoteRepositoryImpl(remoteApiExecutor, sessionManager,
                buildConfiguration, gson, mobileConfig, kaiserDeviceLog)
        }
    }

    /**
     * A body that fails isValid is turned into an INVALID_REQUEST error, so an unusable reply from
     * the server looks like a rejected request.
     */
    private object SendMessageResultMapper : (RefreshResponse) -> DataResult<RefreshResponse> {
        override fun invoke(body: RefreshResponse): DataResult<RefreshResponse> =
            if (!body.isValid()) Error(RemoteApiException(RemoteApiError.INVALID_REQUEST)) else Success(body)
    }

    private object AemContentResultMapper : (MemberServicesChatIntentResponse) -> DataResult<MemberServicesChatIntentResponse> {
        /**
         * The content body is wrapped as it is, with no validation.
         */
        override fun invoke(value: MemberServicesChatIntentResponse) = Success(value)
    }

    /**
     * This has the same rule as the send-message mapper: an invalid body becomes an
     * INVALID_REQUEST Error, otherwise Success.
     */
    private object RefreshResultMapper : (RefreshResponse) -> DataResult<RefreshResponse> {
        override fun invoke(message: RefreshResponse): DataResult<RefreshResponse> =
            if (!message.isValid()) Error(RemoteApiException(RemoteApiError.INVALID_REQUEST)) else Success(message)
    }

    private object DisconnectResultMapper : (DisconnectChatResponse) -> DataResult<DisconnectChatResponse> {
        /**
         * This uses the isValid check for DisconnectChatResponse, which is separate from the
         * RefreshResponse check.
         */
        override fun invoke(body: DisconnectChatResponse): DataResult<DisconnectChatResponse> =
            if (!body.isValid()) Error(RemoteApiException(RemoteApiError.INVALID_REQUEST)) else Success(body)
    }
    /**
     * Every upload body counts as success; compare mapUploadError, which handles only the failure
     * path.
     */
    private object UploadFileResultMapper : (RefreshResponse) -> DataResult<RefreshResponse> {
        override fun invoke(refreshResponse: RefreshResponse): DataResult<RefreshResponse> {
            return Success(refreshResponse)
        }
    }
}
