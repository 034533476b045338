/*
 * Continues an Rx chain from the attachment-loading result into sending the message. On success,
 * each local attachment is mapped to a message attachment and set on the message along with the
 * count as text. On any other result, the message is sent with its attachment fields unchanged.
 * Sending is reported to the view model before the send Single is returned.
 */
package org.kp.m.messages.createmessage.viewmodel

import io.reactivex.SingleSource
import org.kp.m.commons.model.Message
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment
import org.kp.m.messages.utils.MessageRequestUtils
import org.kp.mobile.core.DataResult

class SendMessageWithAttachments(private val message: Message, private val viewModel: CreateMessageViewModel) :
    (DataResult<*>) -> SingleSource<*> {
    override fun invoke(result: DataResult<*>): SingleSource<*> {
        if (result is DataResult.Success) {
            val messageAttachments = (result.data as Iterable<*>).map {
                MessageRequestUtils.getMessageAttachment(it as LocalAttachment)
            }
            message.messageAttachments = messageAttachments
            message.numberOfAttachments = messageAttachments.size.toString()
        }
        viewModel.reportMessageSent(this.message)
        return viewModel.messagesUseCase.sendMessage(this.message)
    }
}
