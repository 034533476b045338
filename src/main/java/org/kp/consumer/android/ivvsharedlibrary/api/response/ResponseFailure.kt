package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are nullable. This is carried by Failure, not by ServiceError.
 */
data class ResponseFailure(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
) : Serializable
