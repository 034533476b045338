package org.kp.m.memberserviceschat.chat.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class DisconnectChatResponseConverter(
    val gson: Gson,
    val kaiserDeviceLog: KaiserDeviceLog
) : ResponseConverter {
    /**
     * A JsonParseException is logged and returned as null, so callers must treat null as an
     * unreadable body. Any other exception still propagates.
     */
    override fun convert(networkResponse: NetworkResponse?): DisconnectChatResponse? {
        return try {
            gson.fromJson(
                networkResponse?.inputStreamReader, DisconnectChatResponse::class.java
            )
        } catch (exception: JsonParseException) {
            kaiserDeviceLog.e(Companion.TAG, exception.message, exception)
            return null
        }
    }

    companion object {
        private const val TAG = "MemberServicesChat:DisconnectChatResponseConverter"
    }
}
