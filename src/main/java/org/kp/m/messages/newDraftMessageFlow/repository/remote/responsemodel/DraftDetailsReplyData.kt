/*
 * Bundles a Message with its SaveDraftMessageResponse so callers can pass both around as one
 * value.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

import org.kp.m.commons.model.Message
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse

data class DraftDetailsReplyData(
    val message: Message,
    val draftResponse: SaveDraftMessageResponse
)
