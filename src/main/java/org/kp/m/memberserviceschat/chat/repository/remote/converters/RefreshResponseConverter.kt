/*
 * Reads a chat refresh response body as JSON into a RefreshResponse with the injected Gson,
 * streaming from the response's reader rather than from a loaded string.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.RefreshResponse
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class RefreshResponseConverter(
    val gson: Gson,
    val kaiserDeviceLog: KaiserDeviceLog
) : ResponseConverter {
    override fun convert(networkResponse: NetworkResponse?): RefreshResponse? {
        // A JsonParseException is logged and returned as null. Any other exception reaches the
        // caller.
        return try {
            gson.fromJson(networkResponse?.inputStreamReader, RefreshResponse::class.java)
        } catch (exception: JsonParseException) {
            kaiserDeviceLog.e(TAG, exception.message, exception)
            return null
        }
    }

    companion object {
        /**
         * Tags the error log written when the body cannot be parsed as a RefreshResponse.
         */
        private const val TAG = "MemberServicesChat:RefreshResponseConverter"
    }
}
