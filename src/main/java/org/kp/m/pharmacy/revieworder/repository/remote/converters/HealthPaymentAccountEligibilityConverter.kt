/*
 * Converts an eligibility response in two steps. The shared JsonObjectConverter first parses the
 * body into a JSON object, and a fresh Gson then maps that object's string form into
 * HealthPaymentAccountEligibilityResponse. A null object gives null, and a JSONException is logged
 * and also gives null.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.converters

import com.google.gson.Gson
import org.json.JSONException
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HealthPaymentAccountEligibilityResponse
import org.kp.mdk.log.KaiserDeviceLog

class HealthPaymentAccountEligibilityConverter(private val logger: KaiserDeviceLog) :
        ResponseConverter {

    companion object {
        private const val TAG = "HealthPaymentAccountEligibilityConverter"
    }

    override fun convert(data: NetworkResponse): HealthPaymentAccountEligibilityResponse? {
        return try {
            // Only JSONException is caught here, so errors raised by the Gson step are not turned
            // into null.
            JsonObjectConverter.INSTANCE.convert(data)?.toString()
                    ?.let { Gson().fromJson(it, HealthPaymentAccountEligibilityResponse::class.java) }
        } catch (ex: JSONException) {
            logger.e(TAG, ex.message, ex)
            null
        }
    }
}
