/*
 * Gson fault model: a message string plus a detail whose Kotlin default is an empty Detail.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Fault(
        @SerializedName("faultstring")
        val faultString: String? = null,

        @SerializedName("detail")
        private val detail: Detail? = Detail()
)
