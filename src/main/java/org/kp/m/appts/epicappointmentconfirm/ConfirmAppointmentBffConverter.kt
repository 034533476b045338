/*
 * Turns the reply of the appointment-confirm call into a ConfirmEpicAppointmentsBff by first
 * getting a JSON object from JsonObjectConverter and then mapping its text with Gson; a
 * JSONException is logged and yields null.
 */
package org.kp.m.appts.epicappointmentconfirm

import com.google.gson.Gson
import org.json.JSONException
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class ConfirmAppointmentBffConverter(private val kaiserDeviceLog: KaiserDeviceLog) : ResponseConverter {
    override fun convert(response: NetworkResponse?): ConfirmEpicAppointmentsBff? {
        try {
            val responseString = JsonObjectConverter.INSTANCE.convert(response)
            if (responseString != null) {
                return Gson().fromJson(responseString.toString(), ConfirmEpicAppointmentsBff::class.java)
            }
        } catch (e: JSONException) {
            kaiserDeviceLog.e("ConfirmAppointmentBffConverter", e.message, e)
        }
        // Reached when the JSON object is null or parsing threw, so callers must treat null as no
        // result.
        return null
    }
}
