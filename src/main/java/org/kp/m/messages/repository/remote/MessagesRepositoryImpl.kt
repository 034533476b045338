/*
 * Remote source for composing messages: it saves a new draft, updates an existing draft by id, and
 * sends a message, all through the shared request executor. Each operation builds its request,
 * passes the tag and user GUID, logs the outcome, and maps success to DataResult.Success and
 * executor errors to DataResult.Error. The draft requests take data from UserSessionManager with
 * Gson. Sending takes its user session from the separate SessionManager together with
 * MessagesModule.
 */
package org.kp.m.messages.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.app.messages.MessagesModule
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage
import org.kp.mobile.messages.repository.remote.requestmodels.SaveDraftMessageRequest
import org.kp.mobile.messages.repository.remote.requestmodels.SendMessageRequest
import org.kp.mobile.messages.repository.remote.requestmodels.UpdateDraftMessageRequest
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.messages.repository.remote.responsemodels.SendMessageResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class MessagesRepositoryImpl
constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val gson: Gson,
    private var kpSessionManager: SessionManager,
    private var messagesModule: MessagesModule
) : MessageRemoteSource {

    companion object {
        private const val TAG = "Messages:MessagesRepositoryImpl"
    }

    // parentMessageId may be null and goes unchanged into SaveDraftMessageRequest, which alone
    // decides what a missing parent means.
    override fun saveDraftMessage(
        messageRelId: String,
        draftMessage: DraftMessage,
        parentMessageId: String?
    ): Single<DataResult<SaveDraftMessageResponse>> =
        remoteApiExecutor.execute<SaveDraftMessageResponse>(
            SaveDraftMessageRequest(
                sessionManager,
                buildConfiguration.environmentConfiguration,
                messageRelId,
                draftMessage,
                gson,
                parentMessageId
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<SaveDraftMessageResponse>> { response ->
            kaiserDeviceLog.i(TAG, "saveDraftMessage(): Success $response")
            // The typed map keeps the stream as DataResult, so the Error from onErrorReturn fits
            // the same Single.
            DataResult.Success(response)
        }.onErrorReturn { throwable ->
            kaiserDeviceLog.e(TAG, "saveDraftMessage(): Error $throwable")
            DataResult.Error(throwable)
        }

    // Unlike the draft calls, this request reads kpSessionManager.userSession when the method is
    // called, while the executor still gets the GUID from sessionManager.
    override fun sendMessage(message: Message): Single<DataResult<SendMessageResponse>> =
        remoteApiExecutor.execute<SendMessageResponse>(
            SendMessageRequest(
                message,
                buildConfiguration.environmentConfiguration,
                kpSessionManager.userSession,
                kpSessionManager,
                messagesModule,
                gson
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<SendMessageResponse>> { response ->
            kaiserDeviceLog.i(TAG, "sendMessage(): Success $response")
            DataResult.Success(response)
        }.onErrorReturn { throwable ->
            kaiserDeviceLog.e(TAG, "sendMessage(): Error $throwable")
            // The error is logged and emitted as a value, so the caller sees a failed send as
            // DataResult.Error.
            DataResult.Error(throwable)
        }

    // draftId is forwarded to UpdateDraftMessageRequest along with the same relation id, draft
    // body and Gson used for saving.
    override fun updateDraftMessage(
        messageRelId: String,
        draftMessage: DraftMessage,
        draftId: Int
    ): Single<DataResult<SaveDraftMessageResponse>> =
        remoteApiExecutor.execute<SaveDraftMessageResponse>(
            UpdateDraftMessageRequest(
                sessionManager,
                buildConfiguration.environmentConfiguration,
                messageRelId,
                draftMessage,
                gson,
                draftId
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<SaveDraftMessageResponse>> { response ->
            kaiserDeviceLog.i(TAG, "saveDraftMessage(): Success $response")
            // These log lines reuse the saveDraftMessage() label, so update results appear under
            // that name in the device log.
            DataResult.Success(response)
        }.onErrorReturn { throwable ->
            kaiserDeviceLog.e(TAG, "saveDraftMessage(): Error $throwable")
            DataResult.Error(throwable)
        }
}
