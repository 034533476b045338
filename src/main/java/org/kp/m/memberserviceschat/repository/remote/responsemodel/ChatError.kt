/*
 * Holds a code and an advice string parsed from JSON, and compares, hashes and prints them by
 * value.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class ChatError {
    @SerializedName("code")
    var code: String? = null
        private set
    /**
     * advice has no public getter, but equals, hashCode and toString still use it.
     */
    @SerializedName("advice")
    private var advice: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChatError) {
            val that = other
            if (code != that.code) return false
            if (advice != that.advice) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Both fields are nullable, and a null field counts as 0. For example, code null and
        // advice "x" gives 0 * 31 + 120 = 120.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (advice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(code=$code, advice=$advice)"
    }
}
