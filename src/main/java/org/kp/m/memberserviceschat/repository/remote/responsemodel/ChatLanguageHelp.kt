/*
 * Holds four nullable strings for the help section of the chat language screen, parsed from JSON
 * under the same key names. The fields are read-only outside the class and stay null when a key is
 * missing. equals, hashCode and toString are written by hand over all four fields, so two
 * instances parsed from the same JSON compare as equal.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

// chat language section
class ChatLanguageHelp {
    @SerializedName("clickToChatHelpDescription")
    var clickToChatHelpDescription: String? = null
        private set

    @SerializedName("clickToChatHelpLinkEndPoint")
    var clickToChatHelpLinkEndPoint: String? = null
        private set

    @SerializedName("clickToChatHelpLinkText")
    var clickToChatHelpLinkText: String? = null
        private set

    @SerializedName("clickToChatHelpTitle")
    var clickToChatHelpTitle: String? = null
        private set

    /**
     * Fields are compared in declaration order, and the first difference returns false. Two null
     * values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChatLanguageHelp) {
            val that = other
            if (clickToChatHelpDescription != that.clickToChatHelpDescription) return false
            if (clickToChatHelpLinkEndPoint != that.clickToChatHelpLinkEndPoint) return false
            if (clickToChatHelpLinkText != that.clickToChatHelpLinkText) return false
            if (clickToChatHelpTitle != that.clickToChatHelpTitle) return false
            return true
        }
        return false
    }

    /**
     * This is the usual 31-multiplier hash, with 0 for each null field. It must use the same four
     * fields as equals so that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = clickToChatHelpDescription?.hashCode() ?: 0
        result = 31 * result + (clickToChatHelpLinkEndPoint?.hashCode() ?: 0)
        result = 31 * result + (clickToChatHelpLinkText?.hashCode() ?: 0)
        result = 31 * result + (clickToChatHelpTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatLanguageHelp(clickToChatHelpDescription=$clickToChatHelpDescription, clickToChatHelpLinkEndPoint=$clickToChatHelpLinkEndPoint, clickToChatHelpLinkText=$clickToChatHelpLinkText, clickToChatHelpTitle=$clickToChatHelpTitle)"
    }
}
