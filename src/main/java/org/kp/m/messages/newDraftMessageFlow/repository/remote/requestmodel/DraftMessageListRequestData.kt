/*
 * Carries the paging offset, relationship id and optional search and sort values that
 * GetAllDraftMessagesRequest turns into query parameters and headers.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel

data class DraftMessageListRequestData(
    val searchString: String?, val orderBy: String?,
    val relationId: String, val offset: String
)
