/*
 * Turns the result of saving a draft into the next step of an Rx chain. On success it reads the
 * saved draft's message id and its first attachment's name and id, marks a copy of the local
 * attachment as uploaded with those values and the relId, and passes it to the view model's
 * attachment use case. Otherwise it wraps the error's exception in a new error result inside a
 * Single.
 */
package org.kp.m.messages.createmessage.viewmodel

import io.reactivex.Single
import io.reactivex.SingleSource
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse
import org.kp.mobile.core.DataResult

class AddAttachmentToDraft(
    private val localAttachment: LocalAttachment,
    private val relId: String?,
    private val viewModel: CreateMessageViewModel
) : (DataResult<*>) -> SingleSource<*> {

    override fun invoke(result: DataResult<*>): SingleSource<*> {
        if (result is DataResult.Success) {
            val saveResponse = result.data as SaveDraftMessageResponse
            // A null message id becomes an empty string, and that string is passed on as the
            // message id.
            val messageId = saveResponse.messageId?.toString() ?: ""
            val attachmentName = saveResponse.attachments?.firstOrNull()?.attachmentName
            val attachmentId = saveResponse.attachments?.firstOrNull()?.attachmentId
            val updatedLocalAttachment = localAttachment.copy(
                attachmentName = attachmentName,
                attachmentId = attachmentId,
                isUploaded = true,
                messageId = messageId,
                relId = relId
            )
            return viewModel.attachmentUseCase.addAttachment(messageId, relId, updatedLocalAttachment)
        } else {
            val errorResult = result as DataResult.Error<*>
            return Single.just(DataResult.Error(errorResult.exception))
        }
    }
}
