/*
 * Implements the remote draft data source. Each operation builds one request object and passes it
 * to the request executor with a fixed tag and the signed-in user's GUID. Every request object
 * receives the session manager and build configuration along with the operation's identifiers.
 * Successful responses are wrapped in DataResult.Success. Only getMessageDetails also turns
 * failures into DataResult.Error; the other calls let failures reach subscribers as Single error
 * signals.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.app.messages.DraftMessageType
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DeleteDraftAttachmentRequest
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DeleteDraftMessageRequest
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.GetAllDraftMessagesRequest
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.GetDraftDetailsRequest
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.GetMessageDetailsRequest
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftListMessageResponse
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.messages.repository.remote.responsemodels.GetMessageDetailsResponse
import org.kp.m.network.RequestExecutor

class NewDraftMessageRemoteRepository(val remoteApiExecutor: RequestExecutor,
                                      private val sessionManager: UserSessionManager,
                                      private val buildConfiguration: BuildConfiguration) : DraftMessageRemoteDataSource {

    /**
     * The draft type goes into the request together with the list request data. The execute type
     * argument fixes the decoded result as DraftListMessageResponse.
     */
    override fun getAllDraftMessages(draftMessageListRequestData: DraftMessageListRequestData,
                                     draftType: DraftMessageType): Single<DataResult<DraftListMessageResponse>> {
        // map only transforms a successful emission. If execute fails, the error passes through
        // unchanged, so subscribers must handle onError themselves.
        return remoteApiExecutor.execute<DraftListMessageResponse>(
                GetAllDraftMessagesRequest(sessionManager, buildConfiguration, draftMessageListRequestData, draftType),
                NEW_DRAFT_MESSAGE_REMOTE_REPO,
                sessionManager.userGUID)
                .map { DataResult.Success(it) }
    }

    /**
     * The result is typed Any?, so callers get no typed response body. They can only tell success
     * apart from an error signal.
     */
    override fun deleteDraftAttachment(messageRelId: String, messageId: String, attachmentId: String): Single<DataResult<Any?>> {
        return remoteApiExecutor.execute<Any?>(DeleteDraftAttachmentRequest(sessionManager, buildConfiguration,
                messageRelId, messageId, attachmentId),
                NEW_DRAFT_MESSAGE_REMOTE_REPO,
                sessionManager.userGUID)
                .map { DataResult.Success(it) }
    }

    /**
     * Follows the same pattern as the attachment delete, but the draft is identified only by
     * messageRelId and messageId, with no attachment id.
     */
    override fun deleteDraftMessage(messageRelId: String, messageId: String): Single<DataResult<Any?>> {
        return remoteApiExecutor.execute<Any?>(DeleteDraftMessageRequest(sessionManager, buildConfiguration,
                messageRelId, messageId),
                NEW_DRAFT_MESSAGE_REMOTE_REPO,
                sessionManager.userGUID)
                .map { DataResult.Success(it) }
    }

    /**
     * The decoded type is SaveDraftMessageResponse, not the GetMessageDetailsResponse that
     * getMessageDetails below uses.
     */
    override fun getDraftMessageDetails(messageRelId: String, messageId: String): Single<DataResult<SaveDraftMessageResponse>> {
        return remoteApiExecutor.execute<SaveDraftMessageResponse>(GetDraftDetailsRequest(sessionManager, buildConfiguration, messageRelId, messageId),
                NEW_DRAFT_MESSAGE_REMOTE_REPO,
                sessionManager.userGUID)
                .map {
                    DataResult.Success(it)
                }
    }

    // Failures are turned into an error result instead of an error signal
    override fun getMessageDetails(messageRelId: String, messageId: String, systemId: String, isDraft: Boolean): Single<DataResult<GetMessageDetailsResponse>> =
            remoteApiExecutor.execute<GetMessageDetailsResponse>(
                    GetMessageDetailsRequest(sessionManager, buildConfiguration, messageRelId, messageId,
                            systemId, isDraft.toString()),
                    NEW_DRAFT_MESSAGE_REMOTE_REPO,
                    sessionManager.userGUID)
                    .map<DataResult<GetMessageDetailsResponse>> { DataResult.Success(it) }
                    .onErrorReturn { error -> DataResult.Error(error) }

    companion object {
        /**
         * This one string is passed as the second argument to every execute call in the class, so
         * all of these requests share the same value.
         */
        private const val NEW_DRAFT_MESSAGE_REMOTE_REPO = "Messages:MessageListRemoteRepositoryImpl"
    }
}
