package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError
import org.kp.consumer.android.ivvsharedlibrary.model.Config

/**
 * Purpose : provide model class to store desired output of given response json
 */
data class InviteURLResponse(@SerializedName("config") val config: Config,
                             override val errors: MutableList<ResponseError>?) : ApiResponse
