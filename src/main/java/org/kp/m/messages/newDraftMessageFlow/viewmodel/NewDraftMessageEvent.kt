/*
 * Lists the one-shot events that NewDraftMessageViewModel posts to the drafts view, each wrapped
 * in SingleEvent. The create and reply cases carry the tapped draft's ids and a type mapped
 * through getDraftTileType. The objects carry no data and only trigger a popup or a navigation.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NewDraftMessageEvent : ViewModelMarker {
    data class NavigateToCreateScreen(
        val messageId: Int?,
        val relationshipId: String?,
        val messageType: String
    ) : NewDraftMessageEvent()

    /**
     * Used when the draft's parent message id is neither null nor 0.
     */
    data class NavigateToReplyScreen(
        val messageId: Int?,
        val parentMessageId: Int?,
        val relationshipId: String?,
        val messageType: String,
        val systemId: String?,
        val hasAttachment: Boolean?
    ) : NewDraftMessageEvent()

    object ShowNoInternetPopup : NewDraftMessageEvent()
    object ShowError : NewDraftMessageEvent()
    object NavigateToCompose : NewDraftMessageEvent()
    object NavigateToMyChartCompose : NewDraftMessageEvent()
    object NavigateToMyChartMessages : NewDraftMessageEvent()
    object NavigateToLearnMore : NewDraftMessageEvent()
}
