/*
 * Turns the submit endpoint's network response into an RxTransferSubmitResponse. It first reads
 * the response as a JSON object with JsonObjectConverter, then maps that object with Gson.
 */
package org.kp.m.rxtransfer.data.http.converter

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.rxtransfer.data.http.response.RxTransferSubmitResponse
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Turns the submit response body into RxTransferSubmitResponse. It returns null when
 * JsonObjectConverter yields no object or when parsing throws JsonParseException.
 */
class RxTransferSubmitConverter(private val kaiserDeviceLog: KaiserDeviceLog) : ResponseConverter {

    /**
     * Only JsonParseException is caught below, so a JSONException or any other exception from the
     * conversion reaches the caller.
     */
    @Throws(JSONException::class)
    override fun convert(response: NetworkResponse): RxTransferSubmitResponse? {
        return try {
            val rxResponse = JsonObjectConverter.INSTANCE.convert(response)
            val rxResponseSubmitResponse =
                if (rxResponse != null) {
                    // The whole response object is written to the debug log before it is mapped.
                    kaiserDeviceLog.d(TAG, "$rxResponse", false)
                    // Gson fills status and messageId by their serialized names, and fields
                    // missing from the JSON stay null.
                    Gson().fromJson(rxResponse.toString(), RxTransferSubmitResponse::class.java)
                } else null
            rxResponseSubmitResponse
        } catch (exception: JsonParseException) {
            kaiserDeviceLog.e(TAG, "Could not parse rxResponse", exception)
            null
        }
    }

    companion object {
        private const val TAG = "RxTransfer:RxTransferSubmitConverter"
    }
}
