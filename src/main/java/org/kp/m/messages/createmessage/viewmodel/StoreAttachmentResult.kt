/*
 * Step in an Rx chain that writes each incoming attachment result into a shared Ref, then
 * delegates to the view model's retry of adding that attachment to the draft with the given relId.
 * Each call overwrites the Ref, so it holds the latest result.
 */
package org.kp.m.messages.createmessage.viewmodel

import io.reactivex.SingleSource
import kotlin.jvm.internal.Ref
import org.kp.mobile.core.DataResult
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage

class StoreAttachmentResult(
    private val localAttachmentResult: Ref.ObjectRef<DataResult<*>?>,
    private val viewModel: CreateMessageViewModel,
    private val draftMessage: DraftMessage,
    private val relId: String?
) : (DataResult<*>) -> SingleSource<*> {
    override fun invoke(result: DataResult<*>): SingleSource<*> {
        // Keep the attachment result available to the caller after the chain runs
        localAttachmentResult.element = result
        return viewModel.retryAddAttachment(result, draftMessage, relId)
    }
}
