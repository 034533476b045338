/*
 * Turns a cancel response into a CancelAppointment. It first reads the response as a JSON object,
 * then maps that object's text with a new Gson instance.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote.converters

import com.google.gson.Gson
import org.json.JSONException
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelAppointment
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class CancelAppointmentConverter(val kaiserDeviceLog: KaiserDeviceLog) :
    ResponseConverter {

    override fun convert(response: NetworkResponse?): CancelAppointment? {

        var epicAppointmentData: CancelAppointment? = null
        // A null JSON object leaves the result null. Only JSONException is caught, logged and
        // turned into null; Gson's own parse exceptions are not caught here.
        try {
            val obj = JsonObjectConverter.INSTANCE.convert(response)
            obj?.let {
                epicAppointmentData =
                    Gson().fromJson(obj.toString(), CancelAppointment::class.java)
            }
        } catch (e: JSONException) {
            kaiserDeviceLog.e("CancelAppointmentBffConverter", e.message, e)
        }

        return epicAppointmentData
    }


}
