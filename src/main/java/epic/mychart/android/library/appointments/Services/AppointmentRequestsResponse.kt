/*
 * Holds the Gson-deserialized list of appointment requests and the count read from the
 * NumSchedulableRequest key.
 */
package epic.mychart.android.library.appointments.Services

import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.appointments.Models.AppointmentRequest

data class AppointmentRequestsResponse(
    @SerializedName("Requests") val appointmentRequests: ArrayList<AppointmentRequest>,
    @SerializedName("NumSchedulableRequest") val numSchedulableRequest: Int)
