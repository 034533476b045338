/*
 * Holds two flags and a role string that LeaveConferenceRequestConfig serializes with Gson, under
 * these SerializedName keys, as the body of the leave request.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeaveConferenceRequestModel(@SerializedName("postConferenceStatus") val postConferenceStatus: Boolean,
                                       @SerializedName("conferenceStatusRole") val conferenceStatusRole: String,
                                       @SerializedName("endConference") val endConference: Boolean) : Serializable
