/*
 * Handles the outcome of a draft save. For a save not done automatically, it first clears the
 * loading state. On success it records the draft's message id and emits a saved event, then a
 * completed event. On error it passes the exception, along with the draft, relId and last saved
 * id, to the view model's error handler. Any other result is ignored.
 */
package org.kp.m.messages.createmessage.viewmodel

import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage

class DraftSaveResultHandler(
    private val isNotAutoSaveDraft: Boolean,
    private val viewModel: CreateMessageViewModel,
    private val draftMessage: DraftMessage,
    private val lastSavedMessageId: Int,
    private val messageRelId: String?
) : (DataResult<*>) -> Unit {
    override fun invoke(result: DataResult<*>) {
        if (isNotAutoSaveDraft) {
            viewModel.setLoadingState(false)
        }
        when (result) {
            is DataResult.Success -> {
                viewModel.updateDraftMessageId(draftMessage, lastSavedMessageId)
                viewModel.mutableViewEvents.value =
                    SingleEvent(CreateMessageEvent.DraftSavedEvent)
                viewModel.mutableViewEvents.value =
                    SingleEvent(CreateMessageEvent.DraftSaveCompletedEvent)
            }
            is DataResult.Error -> {
                viewModel.handleUpdateDraftError(
                    result.exception,
                    isNotAutoSaveDraft,
                    messageRelId,
                    draftMessage,
                    lastSavedMessageId
                )
            }
            else -> Unit
        }
    }
}
