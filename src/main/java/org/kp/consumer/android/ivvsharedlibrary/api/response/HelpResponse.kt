/*
 * Carries help questions and a css string, both read by key, plus nullable errors.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.model.HelpAnswers

/**
 * The css string sits beside the question list.
 */
data class HelpResponse(
    @SerializedName("questions") val questions: List<HelpAnswers>,
    @SerializedName("css") val css: String,
    override val errors: List<ResponseError>?
) : ApiResponse
