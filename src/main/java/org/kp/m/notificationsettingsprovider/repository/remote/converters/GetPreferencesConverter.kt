/*
 * Reads a preferences reply into a GetPreferenceResponse by handing the response's stream reader
 * and the target class to the injected Gson. A caught parse failure goes to the injected logger
 * under one tag.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import org.json.JSONException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Parses a preferences response body with Gson. A caught JSONException or Gson JsonParseException is
 * logged and turns into a null result rather than being rethrown.
 */
class GetPreferencesConverter(
    private val gson: Gson,
    private val logger: KaiserDeviceLog
) : ResponseConverter {
    @Throws(IOException::class)
    override fun convert(networkResponse: NetworkResponse?): GetPreferenceResponse? {
        // Starts as null, so a caught failure falls through to the return with no result.
        var getPreferenceResponse: GetPreferenceResponse? = null
        try {
            getPreferenceResponse = gson.fromJson(networkResponse?.inputStreamReader, GetPreferenceResponse::class.java)
        }catch (je : JSONException){
            // The exception is passed along with its message, so the log keeps the stack trace.
            logger.e(LOG_TAG,je.message, je)
        }catch (jpe : JsonParseException){
            // JsonParseException is Gson's base parse error and also covers its syntax errors.
            logger.e(LOG_TAG,jpe.message, jpe)
        }
        return getPreferenceResponse
    }

    private companion object {
        /**
         * The tag both catch branches log under.
         */
        const val LOG_TAG = "NotificationSettingsProvider:GetPreferencesConverter"
    }
}
