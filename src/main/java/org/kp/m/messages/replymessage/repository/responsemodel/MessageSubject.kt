/*
 * One subject option from the recipients response, with a category id and a title. Gson fills both
 * fields, and they are read-only to other code. Equality and hashing treat a missing value as
 * equal only to another missing value.
 */
package org.kp.m.messages.replymessage.repository.responsemodel

import com.google.gson.annotations.SerializedName

class MessageSubject {
    @SerializedName("CategoryID")
    var categoryID: String? = null
        private set

    @SerializedName("Title")
    var title: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageSubject) return false

        if (categoryID != other.categoryID) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Hashes as 31 * category hash + title hash, with null counted as 0.
     */
    override fun hashCode(): Int {
        var result = categoryID?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageSubject(categoryID=$categoryID, title=$title)"
    }
}
