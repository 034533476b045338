package org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError
import org.kp.consumer.android.ivvsharedlibrary.model.Attendee
import org.kp.consumer.android.ivvsharedlibrary.model.Invitation

/**
 * Purpose : provides model class to store desired output of given response json
 */
data class MemberIdentityResponse(@SerializedName("meetingId") val meetingId: Int,
                                  @SerializedName("attendee") val attendee : Attendee,
                                  @SerializedName("invitation") val invitation : Invitation,
                                  @SerializedName("token") val token: String,
                                  override val errors: MutableList<ResponseError>?) : ApiResponse
