/*
 * Parses a network response body into the blocker content model with Gson and returns null when
 * the JSON is malformed.
 */
package org.kp.m.login.memberaccessblocker.repository.remote.converter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.AemContentDataModelResponse
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class BlockerContentConverter(
    private val gson: Gson,
    private val logger: KaiserDeviceLog
) : ResponseConverter {

    override fun convert(data: NetworkResponse): AemContentDataModelResponse? {
        return try {
            gson.fromJson(data.inputStreamReader, AemContentDataModelResponse::class.java)
        } catch (exception: JsonSyntaxException) {
            logger.e(TAG, exception.message, exception)
            null
        }
    }

    companion object {
        private const val TAG = "BlockerContentConverter"
    }
}
