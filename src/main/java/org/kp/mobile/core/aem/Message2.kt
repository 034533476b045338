/*
 * Holds the plural and singular forms of a message, kept private and read only through the two
 * getters below.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class Message2(
    @SerializedName("multiple") private var multiple: String,
    @SerializedName("single") private var single: String
) {
    fun getMultiple(): String {
        return multiple
    }

    fun getSingle(): String {
        return single
    }
}
