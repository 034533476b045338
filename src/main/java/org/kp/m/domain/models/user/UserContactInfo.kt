/*
 * Groups a user's addresses and phone entries as read by Gson; only addresses is readable outside
 * the class, and equality and hashing cover both lists.
 */
package org.kp.m.domain.models.user

import com.google.gson.annotations.SerializedName

/**
 * provides the contact information of user
 */
class UserContactInfo {
    @SerializedName("addressInfos")
    var addresses: List<UserAddressInfo>? = null
        private set

    /**
     * Typed as List<Any>, so Gson fills it with generic maps, lists or primitives rather than
     * Phone objects.
     */
    @SerializedName("phoneInfos")
    private var phoneInfos: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserContactInfo) return false
        if (addresses != other.addresses) return false
        if (phoneInfos != other.phoneInfos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addresses?.hashCode() ?: 0
        result = 31 * result + (phoneInfos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserContactInfo(addresses=$addresses, phoneInfos=$phoneInfos)"
    }


}
