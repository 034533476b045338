/*
 * Turns a network response into a DoctorReviews model. JsonObjectConverter first extracts a JSON
 * object, and only when one comes back is it logged and mapped by Gson onto the DoctorReviews
 * class. A response that yields no JSON object is logged as an error and gives null, which callers
 * must handle.
 */
package org.kp.m.finddoctor.http

import com.google.gson.Gson
import org.json.JSONException
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.finddoctor.model.ratings.DoctorReviews
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Converter to transform HTTP JSON data into a DoctorReviews object,
 * using the Gson library for deserialization.
 */
class DoctorReviewsConverter(private val kaiserDeviceLog: KaiserDeviceLog) : ResponseConverter {
    @Throws(JSONException::class)
    override fun convert(data: NetworkResponse?): DoctorReviews? {
        val responseData = JsonObjectConverter.INSTANCE.convert(data)
        val doc: DoctorReviews?

        if (responseData != null) {
            kaiserDeviceLog.i("FindDoctor:DoctorReviewsConverter", "Doctor Reviews Response: $responseData")
            // Gson reads the JSON object's string form, so the object is written back to text
            // before it is mapped.
            doc = Gson().fromJson(responseData.toString(), DoctorReviews::class.java)
        } else {
            kaiserDeviceLog.e("FindDoctor:DoctorReviewsConverter", "Invalid Doctor Reviews Response")
            doc = null
        }

        return doc
    }
}
