/*
 * Reads the response stream directly into CancelReasonsBff with the injected Gson, without
 * building an intermediate JSON object.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelReasonsBff
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class CancelReasonConverter(val gson: Gson, val kaiserDeviceLog: KaiserDeviceLog) :
    ResponseConverter {

    @Throws(IOException::class)
    override fun convert(data: NetworkResponse): CancelReasonsBff? {
        // Only JsonSyntaxException is caught, logged and turned into null. Any other failure while
        // reading the stream propagates to the caller.
        return try {
            gson.fromJson(data.getInputStreamReader(), CancelReasonsBff::class.java)
        } catch (e: JsonSyntaxException) {
            kaiserDeviceLog.e("CancelReasonBffConverter", e.message, e)
            null
        }

    }
}
