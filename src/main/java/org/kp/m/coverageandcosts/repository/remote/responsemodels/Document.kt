/*
 * Gson model of one document preference entry, with helpers that derive display state from its
 * communication channels. isEnrolled looks for a channel named Online in any letter case, and
 * getCommunicationChannel turns that result into an "Online" or "Direct Mail" label. getGroupGuid
 * takes the groupGuid of the first channel whose value isNotKpBlank accepts. getShowNewLabel is
 * true only when there are no channels. The private fields are read only by equals, hashCode and
 * toString.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.m.domain.isNotKpBlank

/**
 * The empty parentheses give a no-arg constructor, so Gson runs the initializers first and the
 * null and false defaults remain for any absent key.
 */
class Document() {

    @SerializedName("documentTypeId")
    val documentTypeId: String? = null

    @SerializedName("displayName")
    val displayName: String? = null

    @SerializedName("description")
    private val description: String? = null

    @SerializedName("communicationChannels")
    val communicationChannels: List<CommunicationChannel>? = null

    @SerializedName("availableChannels")
    private val availableChannels: List<Any>? = null

    /**
     * getShowNewLabel derives its answer from the channel list and never reads this flag.
     */
    @SerializedName("newDocument")
    private val newDocument: Boolean = false

    fun getCommunicationChannel(): String {
        // Example: channels [Mail, online] make isEnrolled true, giving "Online"; a null or empty
        // list gives "Direct Mail".
        return if (isEnrolled()) "Online" else "Direct Mail"
    }

    fun getGroupGuid(): String? {
        // A null or empty list returns null; otherwise the first qualifying channel wins and later
        // ones are ignored.
        if(communicationChannels != null && communicationChannels.isNotEmpty()) {
            val channelWithGroupGuid = communicationChannels.firstOrNull{ it.groupGuid.isNotKpBlank() }
            if (channelWithGroupGuid != null) return channelWithGroupGuid!!.groupGuid
        }
        return null
    }

    fun isEnrolled(): Boolean {
        return if (communicationChannels != null && communicationChannels.isNotEmpty()) {
            val onlineCommunicationChannel = communicationChannels.firstOrNull {
                "Online".equals(it.communicationChannel, true)
            }
            onlineCommunicationChannel != null
        } else
            false
    }

    fun getShowNewLabel(): Boolean {
        // True only for a null or empty list; a list with only non-online channels still returns
        // false, even though isEnrolled is also false there.
        return communicationChannels == null || communicationChannels.isEmpty()
    }


    /**
     * All six fields, the private ones included, take part, so two documents that differ only in
     * description are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false

        if (documentTypeId != other.documentTypeId) return false
        if (displayName != other.displayName) return false
        if (description != other.description) return false
        if (communicationChannels != other.communicationChannels) return false
        if (availableChannels != other.availableChannels) return false

        return newDocument == other.newDocument
    }

    override fun hashCode(): Int {
        var result = documentTypeId.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + communicationChannels.hashCode()
        result = 31 * result + availableChannels.hashCode()
        result = 31 * result + (if (newDocument) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Document(documentTypeId=$documentTypeId, displayName=$displayName, " +
                "description=$description, communicationChannels=$communicationChannels, " +
                "availableChannels=$availableChannels, isNewDocument=$newDocument)"
    }

    companion object

}
