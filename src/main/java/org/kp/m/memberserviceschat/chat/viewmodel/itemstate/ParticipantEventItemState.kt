/*
 * Holds a participant event line shown in the chat list, with its text and time.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

/**
 * itemType defaults to PARTICIPANT_EVENT.
 */
data class ParticipantEventItemState(
    val messageText: String,
    override val sortOrder: Int,
    val timeStamp: String,
    override val itemType: ItemStateType = ItemStateType.PARTICIPANT_EVENT
) : ChatItemState
