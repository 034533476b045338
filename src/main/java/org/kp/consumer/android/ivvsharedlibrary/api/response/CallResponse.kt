/*
 * Holds a call reply Gson fills from call_uuid, sdp, url and secure_url; sdp and url are nullable,
 * and errors is optional.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName

data class CallResponse(
        @SerializedName("call_uuid")
        val callUUID : String,
        @SerializedName ("sdp")
        val sdp : String?=null,
        @SerializedName ("url")
        val url : String?=null,
        @SerializedName("secure_url")
        val secureUrl : String,
        override val errors: List<ResponseError>?

) : ApiResponse
