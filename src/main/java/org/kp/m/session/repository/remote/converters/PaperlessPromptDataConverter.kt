/*
 * Parses a network response body into a PaperlessPromptResponse with Gson; PaperlessPromptRequest
 * installs it as its response converter.
 */
package org.kp.m.session.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.session.repository.remote.responsemodel.PaperlessPromptResponse
import org.kp.mdk.log.KaiserDeviceLog

class PaperlessPromptDataConverter(private val gson: Gson, private val logger: KaiserDeviceLog) : ResponseConverter {
    override fun convert(networkResponse: NetworkResponse?): PaperlessPromptResponse? {
        try {
            // The body is read through the response's inputStreamReader.
            return gson.fromJson(networkResponse?.inputStreamReader, PaperlessPromptResponse::class.java)
        } catch (exception: JsonParseException) {
            logger.e("Session:PaperlessPromptDataConverter", exception.message, exception)
        }
        // Malformed JSON is logged and yields null instead of throwing; only JsonParseException is
        // caught here.
        return null
    }

    companion object Factory

}
