/*
 * Error callback for a draft update: it clears the loading state only when the save was not
 * automatic, then logs the error's localized message.
 */
package org.kp.m.messages.createmessage.viewmodel

class DraftUpdateErrorHandler(
    private val isNotAutoSaveDraft: Boolean,
    private val viewModel: CreateMessageViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isNotAutoSaveDraft) {
            viewModel.setLoadingState(false)
        }
        viewModel.logger.e("Messages:CreateMessageViewModel", "UpdateDraftMessage Error: ${e.localizedMessage}")
    }
}
