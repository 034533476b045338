/*
 * Holds a participant typing change shown in the chat list, with its text and time.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * itemType defaults to PARTICIPANT_TYPE_CHANGE_EVENT.
 */
data class ParticipantTypingChangeItemState(
    val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    override val itemType: ItemStateType = ItemStateType.PARTICIPANT_TYPE_CHANGE_EVENT
) : ChatItemState
