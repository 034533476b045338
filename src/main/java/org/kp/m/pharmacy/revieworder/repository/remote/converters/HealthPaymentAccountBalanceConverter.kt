/*
 * Parses a network response body into a HealthPaymentAccountBalanceResponse by streaming it
 * through the injected Gson. A JSONException or a JsonParseException is logged under TAG and
 * turned into null, so callers must treat null as an unreadable balance.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HealthPaymentAccountBalanceResponse
import org.kp.mdk.log.KaiserDeviceLog

class HealthPaymentAccountBalanceConverter(private val gson: Gson, private val logger: KaiserDeviceLog) :
    ResponseConverter {

    companion object {
        private const val TAG = "HealthPaymentAccountBalanceConverter"
    }

    override fun convert(data: NetworkResponse): HealthPaymentAccountBalanceResponse? {
        try {
            // Gson also returns null when the reader is already at end of input, so a null result
            // does not always mean an error was logged.
            return gson.fromJson(data.inputStreamReader, HealthPaymentAccountBalanceResponse::class.java)
        } catch (ex: JSONException) {
            logger.e(TAG, ex.message, ex)
            return null
        } catch (ex: JsonParseException) {
            logger.e(TAG, ex.message, ex)
            return null
        }
    }
}
