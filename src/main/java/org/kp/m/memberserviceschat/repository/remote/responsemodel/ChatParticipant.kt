/*
 * Describes one chat participant parsed from JSON: a nickname, a numeric id and a ParticipantType.
 * Value equality and hashing cover all three fields.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * nickname and type are lateinit, so if the JSON leaves either unset, reading it, or calling
 * equals, hashCode or toString, throws. A type string that matches no ParticipantType name also
 * leaves type null.
 */
class ChatParticipant {
    @SerializedName("nickname")
    lateinit var nickname: String
        private set

    /**
     * participantId stays 0 when the key is absent. It has no public getter but still takes part
     * in equals and hashCode.
     */
    @SerializedName("participantId")
    private var participantId: Int = 0

    @SerializedName("type")
    lateinit var type: ParticipantType
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChatParticipant) {
            val that = other
            if (nickname != that.nickname) return false
            if (participantId != that.participantId) return false
            if (type != that.type) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = nickname.hashCode()
        result = 31 * result + participantId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "From(nickname=$nickname, participantId=$participantId, type=$type)"
    }
}
