/*
 * Holds a contact address's state and type as read by Gson, exposed read-only, with value equality
 * over both fields.
 */
package org.kp.m.domain.models.user

import com.google.gson.annotations.SerializedName

/**
 * provides user contact address information
 */
class UserAddressInfo {

    @SerializedName("state")
    var state: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAddressInfo) return false
        if (state != other.state) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 * state + type, treating null as 0; equals checks the same
        // pair.
        var result = state?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserAddressInfo(state=$state, type=$type)"
    }


}
