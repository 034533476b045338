/*
 * Holds one immutable snapshot of everything the chat screen renders: message items, input and
 * upload toggles, chat-ended and loading flags, title, upload errors and accessibility labels.
 */
package org.kp.m.memberserviceschat.chat.viewmodel

import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ChatItemState
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServiceChatUploadError

/**
 * Only the message list, send flag, button title and three access labels lack defaults, so every
 * construction must supply them.
 */
data class ChatViewState(
    val messages: List<ChatItemState>,
    val isSendMessageEnable: Boolean,
    val isUploadEnabled: Boolean = false,
    val isChatEnded: Boolean = false,
    val hasMessageSizeIncreased: Boolean = false,
    val actionBarTitle: String? = null,
    val memberServiceChatUploadErrorList: List<MemberServiceChatUploadError> = emptyList(),
    val isLoading: Boolean = false,
    val buttonTitle: String?,
    val cameraButtonAccessLabel: String?,
    val galleryButtonAccessLabel: String?,
    val fileButtonAccessLabel: String?,
    val isShowChat: Boolean = true
)
