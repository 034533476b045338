package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError

/**
 * Purpose : provides model class to store desired output of given response json
 */
data class AdhocJoinResponse(@SerializedName("conferenceToken") val conferenceToken: String,
                             @SerializedName("conferenceURL") val conferenceURL: String,
                             override val errors: MutableList<ResponseError>?) : ApiResponse
