/*
 * Holds the parsed appointment payload: the appointment, signed-in user, room, web config and any
 * errors returned with them. Each property is bound to its JSON key through SerializedName, and
 * the errors list fulfils the ApiResponse contract.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.model.Appointment
import org.kp.consumer.android.ivvsharedlibrary.model.Room
import org.kp.consumer.android.ivvsharedlibrary.model.SignedInUser
import org.kp.consumer.android.ivvsharedlibrary.model.WebConfig

data class AppointmentResponse(
    @SerializedName("appointment") val appointment: Appointment,
    @SerializedName("signedInUser") val signedInUser: SignedInUser,
    @SerializedName("room") val room: Room,
    @SerializedName("webConfig") val webConfig: WebConfig,
    @SerializedName("errors") override val errors: List<ResponseError>
) : ApiResponse {
    /**
     * Renders the whole object as JSON with a new Gson instance per call, so the Success case of
     * ApiResult prints this JSON.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
