/*
 * Gson model holding one private nullable error code read from "errorcode".
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Detail(
        @SerializedName("errorcode")
        private val errorCode: String? = null
)
