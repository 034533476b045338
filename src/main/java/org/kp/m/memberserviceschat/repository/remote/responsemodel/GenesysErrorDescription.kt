/*
 * Holds the header and subHeader text of an error description parsed from JSON, with equality,
 * hashing and printing by value over both.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class GenesysErrorDescription {
    @SerializedName("header")
    var header: String? = null
        private set
    @SerializedName("subHeader")
    var subHeader: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GenesysErrorDescription) {
            val that = other
            if (header != that.header) return false
            if (subHeader != that.subHeader) return false
            return true
        }
        return false
    }

    /**
     * A null field counts as 0. For example, header "a" and subHeader null gives 97 * 31 + 0 =
     * 3007.
     */
    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (subHeader?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenesysErrorDescription(header=$header, subHeader=$subHeader)"
    }
}
