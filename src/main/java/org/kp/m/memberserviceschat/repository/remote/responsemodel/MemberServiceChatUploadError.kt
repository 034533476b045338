/*
 * Models an upload error parsed from JSON: an optional numeric code plus a nested
 * GenesysErrorDescription. Its equality and hashing delegate to that nested object for the
 * description.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class MemberServiceChatUploadError {
    @SerializedName("genesysErrorCode")
    var genesysErrorCode: Int? = null
        private set
    /**
     * The description is lateinit, so if the JSON leaves it unset, reading it, or calling equals,
     * hashCode or toString, throws.
     */
    @SerializedName("genesysErrorDescription")
    lateinit var genesysErrorDescription: GenesysErrorDescription
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is MemberServiceChatUploadError) {
            val that = other
            if (genesysErrorCode != that.genesysErrorCode) return false
            // The descriptions are compared with GenesysErrorDescription.equals, so it is their
            // header and subHeader that decide the result.
            if (genesysErrorDescription != that.genesysErrorDescription) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A null code counts as 0, and the description adds its own hash. For example, a null code
        // with a description hashing to 3007 gives 0 * 31 + 3007 = 3007.
        var result = genesysErrorCode?.hashCode() ?: 0
        result = 31 * result + genesysErrorDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "MemberServiceChatUploadError(genesysErrorCode=$genesysErrorCode, genesysErrorDescription=$genesysErrorDescription)"
    }
}
