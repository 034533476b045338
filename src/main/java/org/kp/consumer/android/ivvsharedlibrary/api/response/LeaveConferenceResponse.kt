/*
 * Holds nothing but a non-null errors list read from the errors key.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName

data class LeaveConferenceResponse(
    @SerializedName("errors") override val errors: List<ResponseError>
) : ApiResponse
