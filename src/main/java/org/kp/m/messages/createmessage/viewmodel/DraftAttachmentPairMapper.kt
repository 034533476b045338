/*
 * Pairs the draft-save result fixed at construction with each attachment result it receives, draft
 * first and attachment second, so both reach the next step together.
 */
package org.kp.m.messages.createmessage.viewmodel

import org.kp.mobile.core.DataResult

class DraftAttachmentPairMapper(private val draftResponse: DataResult<*>) :
    (DataResult<*>) -> Pair<DataResult<*>, DataResult<*>> {

    override fun invoke(attachmentResponse: DataResult<*>): Pair<DataResult<*>, DataResult<*>> {
        return Pair(draftResponse, attachmentResponse)
    }
}
