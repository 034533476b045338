/*
 * Wraps a remote draft-message data source so that draft listing, draft details, deletion and
 * parent-message lookups come back as DataResult values instead of failed Singles. For replying to
 * a draft, the draft details and the parent message details are requested together, and the two
 * results are merged into one DraftDetailsReplyData. The merged Message takes its subject and
 * system from the draft, and its body, addresses, viewers and attachments from the parent message.
 * The data source and logger passed to the constructor are the only shared state.
 */
package org.kp.m.messages.newDraftMessageFlow.usecase

import io.reactivex.Single
import org.kp.m.commons.model.Attachment2
import org.kp.m.commons.model.Message
import org.kp.mobile.core.DataResult
import org.kp.app.messages.DraftMessageType
import org.kp.app.messages.MessageTextUtils
import org.kp.m.messages.newDraftMessageFlow.repository.remote.DraftMessageRemoteDataSource
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftDetailsReplyData
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftListMessageResponse
import org.kp.m.messages.repository.remote.responsemodels.Attachments
import org.kp.m.messages.repository.remote.responsemodels.GetMessageDetailsResponse
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.m.messages.repository.remote.responsemodels.Viewer
import org.kp.m.messages.utils.MessageDateUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements DraftMessageUseCase by delegating each call to the injected data source, and logs
 * through the logger only when merging reply details fails.
 */
class MessageDraftUseCaseImpl(
    private val messageDraftListRemoteRepository: DraftMessageRemoteDataSource,
    private val logger: KaiserDeviceLog
) : DraftMessageUseCase {

    companion object {
        /**
         * Passed to MessageTextUtils.replaceCharacters as the limit applied to the parent message
         * body when it is copied into the reply.
         */
        private const val CHAR_LIMIT_REPLY_MESSAGE = 1003
    }

    /**
     * onErrorReturn turns any error from the data source into a DataResult.Error value, so
     * subscribers see an error result rather than an onError signal.
     */
    override fun deleteDraftMessage(messageRelId: String, messageId: String): Single<DataResult<*>> {
        return messageDraftListRemoteRepository.deleteDraftMessage(messageRelId, messageId)
            .doOnSuccess {
                DataResult.Success(data = it)
            }.onErrorReturn {
                DataResult.Error(exception = it)
            }
    }

    /**
     * Errors from the data source are emitted as DataResult.Error by onErrorReturn, the same as in
     * the other calls.
     */
    override fun getAllDraftMessage(
        draftMessageListRequestData: DraftMessageListRequestData,
        draftType: DraftMessageType
    ): Single<DataResult<DraftListMessageResponse>> {
        return messageDraftListRemoteRepository.getAllDraftMessages(draftMessageListRequestData, draftType)
            .doOnSuccess {
                DataResult.Success(data = it)
            }.onErrorReturn {
                DataResult.Error(exception = it)
            }
    }

    override fun getDraftDetails(messageRelId: String, messageId: String): Single<DataResult<SaveDraftMessageResponse>> {
        return messageDraftListRemoteRepository.getDraftMessageDetails(messageRelId, messageId)
            .doOnSuccess {
                DataResult.Success(data = it)
            }.onErrorReturn {
                DataResult.Error(exception = it)
            }
    }

    /**
     * messageId names the draft and parentMessageId names the message being replied to; note that
     * getDraftDetails takes messageRelId first.
     */
    override fun getDraftDetailsForReply(messageId: String, messageRelId: String, parentMessageId: String, systemId: String, flag: Boolean):Single<DataResult<DraftDetailsReplyData>> {
        val draftDetails = getDraftDetails(messageRelId, messageId)
        val messageDetails = getMessageDetails(messageRelId, parentMessageId, systemId, flag)
        // Both inner Singles replace errors with DataResult.Error, so zip still gets two values
        // and calls the merge when one request fails.
        return Single.zip(
            draftDetails, messageDetails) { draftDetailsResponse, messageDetailsResponse ->
            mergeDetailResponses(draftDetailsResponse, messageDetailsResponse, messageRelId)
        }
    }

    /**
     * Public so getDraftDetailsForReply can pair it with the draft request; systemId and flag are
     * passed through to the data source unchanged.
     */
    fun getMessageDetails(
        relId: String,
        messageId: String,
        systemId: String,
        flag: Boolean
    ): Single<DataResult<GetMessageDetailsResponse>> {
        return messageDraftListRemoteRepository.getMessageDetails(relId, messageId, systemId, flag)
            .doOnSuccess {
                DataResult.Success(data = it)
            }.onErrorReturn {
                DataResult.Error(
                    exception = it
                )
            }
    }

    private fun mergeDetailResponses(
        draftDetailsResponse: DataResult<*>,
        messageDetailsResponse: DataResult<*>,
        messageRelId: String
    ): DataResult<DraftDetailsReplyData> {
        // The draft result decides the outcome: if the draft fails, the result is an error even
        // when the parent message loaded. A failed parent message does not cause an error here.
        return when (draftDetailsResponse) {
            is DataResult.Success<*> -> buildMessage(
                draftDetailsResponse.data as SaveDraftMessageResponse,
                messageDetailsResponse,
                messageRelId
            )
            is DataResult.Error -> {
                logger.e("Messages:MessageDraftUseCaseImpl","Draft Detail error${draftDetailsResponse.exception}")
                DataResult.Error(draftDetailsResponse.exception)
            }
            else -> {
                logger.e("Messages:MessageDraftUseCaseImpl","Draft Detail api error")
                DataResult.Error(Throwable("Draft Detail api error"))
            }
        }
    }

    private fun buildMessage(
        response: SaveDraftMessageResponse,
        messageDetailsResponse: DataResult<*>,
        messageRelId: String
    ): DataResult<DraftDetailsReplyData> {
        // system must be set before created, because the date conversion below reads it.
        val message = Message().apply {
            subject = response.getSubject().orEmpty()
            system = response.getSystem().orEmpty()

            // If the parent lookup failed, the Message keeps only the draft's subject and system,
            // and the result is still Success.
            if (messageDetailsResponse is DataResult.Success<*>) {
                val parentMessage = (messageDetailsResponse.data as GetMessageDetailsResponse).message

                messageBody = MessageTextUtils.replaceCharacters(CHAR_LIMIT_REPLY_MESSAGE, parentMessage?.body)
                setMessageId(parentMessage?.messageID.orEmpty())
                toName = parentMessage?.doctorName.orEmpty()
                toAddress = parentMessage?.doctorName.orEmpty()
                fromName = parentMessage?.recepient.orEmpty()
                fromAddress = parentMessage?.recepient.orEmpty()
                transactionType = parentMessage?.transactionType.orEmpty()
                relId = messageRelId
                created = MessageDateUtils.convertStringDateToLongFormat(parentMessage?.created.orEmpty(), system)
                viewers = parentMessage?.viewers.toViewers()
                // Reads messageID after setMessageId has run, and tags each attachment with that
                // value.
                attachments = parentMessage?.attachments.toAttachments(messageID)
                setCanBeReplied(parentMessage?.canReply ?: false)
            }
        }
        return DataResult.Success(data = DraftDetailsReplyData(message, response))
    }

    /**
     * Returns an empty list for a null list; an id that is missing or not numeric becomes 0. For
     * example, "42" becomes 42 and "4a" becomes 0.
     */
    private fun MutableList<Viewer>?.toViewers(): List<org.kp.m.commons.model.Viewer> {
        val viewers = mutableListOf<org.kp.m.commons.model.Viewer>()
        this?.forEach {
            viewers.add(
                org.kp.m.commons.model.Viewer(
                    it.id?.toIntOrNull() ?: 0,
                    it.name.orEmpty(),
                    it.readDateTime.orEmpty()
                )
            )
        }
        return viewers
    }

    /**
     * Returns an empty list for a null list; every attachment gets the same messageId.
     */
    private fun MutableList<Attachments>?.toAttachments(messageId: String): List<Attachment2> {
        val attachments = mutableListOf<Attachment2>()
        this?.forEach { response ->
            attachments.add(
                Attachment2(
                    response.attachmentId,
                    response.attachmentName,
                    response.mimeType,
                    messageId
                )
            )
        }
        return attachments
    }
}
