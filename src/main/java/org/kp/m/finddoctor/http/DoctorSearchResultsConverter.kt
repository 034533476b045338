/*
 * Turns a network response into a DoctorSearchResults model. JsonObjectConverter extracts a JSON
 * object, which is logged and then read into a new DoctorSearchResults by that class's own
 * parseJSON method. When no JSON object comes back, a debug message is logged and null is
 * returned.
 */
package org.kp.m.finddoctor.http

import org.json.JSONException
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.finddoctor.model.DoctorSearchResults
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Converter to transform HTTP JSON data into a DoctorSearchResults POJO
 * using the parseJSON call.
 */

class DoctorSearchResultsConverter(private val kaiserDeviceLog: KaiserDeviceLog) : ResponseConverter {
    @Throws(JSONException::class)
    override fun convert(data: NetworkResponse): DoctorSearchResults? {
        val responseData = JsonObjectConverter.INSTANCE.convert(data)
        val doc: DoctorSearchResults?
        if (responseData != null) {
            kaiserDeviceLog.i("FindDoctor:DoctorSearchResultsConverter", "DOCTOR-SEARCH-JSON: $responseData")
            doc = DoctorSearchResults()
            // parseJSON fills the new object in place, and the converter returns that same object.
            doc.parseJSON(responseData, kaiserDeviceLog)
        } else {
            kaiserDeviceLog.d("FindDoctor:DoctorSearchResultsConverter", "Invalid Doctor Search response.")
            doc = null
        }
        return doc
    }
}
