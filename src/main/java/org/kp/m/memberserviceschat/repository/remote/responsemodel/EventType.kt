/*
 * Maps the event type strings in chat JSON to constants. @SerializedName gives the exact spelling
 * Gson expects in both directions.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * When Gson reads a string that matches none of these names, the field it fills stays null rather
 * than taking a default constant.
 */
enum class EventType {
    @SerializedName("Message")
    MESSAGE,

    @SerializedName("ParticipantJoined")
    PARTICIPANT_JOINED,

    @SerializedName("ParticipantLeft")
    PARTICIPANT_LEFT,

    @SerializedName("TypingStarted")
    TYPING_STARTED,

    @SerializedName("TypingStopped")
    TYPING_STOPPED,

    @SerializedName("PushUrl")
    PUSH_URL,

    @SerializedName("FileUploaded")
    FILE_UPLOADED
}
