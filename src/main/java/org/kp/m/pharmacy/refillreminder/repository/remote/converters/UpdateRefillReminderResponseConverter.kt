/*
 * Parses the body of an update refill reminder response with Gson into
 * UpdateRefillReminderResponse.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel.UpdateRefillReminderResponse
import org.kp.mdk.log.KaiserDeviceLog

class UpdateRefillReminderResponseConverter(private val gson: Gson, private val logger: KaiserDeviceLog) : ResponseConverter {

    @Throws(IOException::class)
    override fun convert(networkResponse: NetworkResponse?): UpdateRefillReminderResponse? {

        return try {
            gson.fromJson(networkResponse?.inputStreamReader, UpdateRefillReminderResponse::class.java)
        } catch (exception: JsonParseException) {
            logger.e("Pharmacy:UpdateRefillReminderResponseConverter", exception.message, exception)
            null
        }
    }
}
