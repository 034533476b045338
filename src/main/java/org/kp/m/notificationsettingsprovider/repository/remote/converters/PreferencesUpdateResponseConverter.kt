/*
 * Parses the reply to a preferences update into a PreferenceUpdateResponse with the injected Gson.
 * It returns null when Gson reports malformed JSON. Unlike GetPreferencesConverter, it catches
 * only JsonSyntaxException, so any other exception Gson throws reaches the caller.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.converters

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse
import org.kp.mdk.log.KaiserDeviceLog

class PreferencesUpdateResponseConverter(
    private val gson: Gson,
    private val logger: KaiserDeviceLog
) : ResponseConverter {

    @Throws(IOException::class)
    override fun convert(networkResponse: NetworkResponse?): PreferenceUpdateResponse? {
        // Stays null unless Gson returns a model; this is the value returned after a syntax error.
        var preferenceUpdateResponse: PreferenceUpdateResponse? = null
        try {
            preferenceUpdateResponse = gson.fromJson(
                networkResponse?.inputStreamReader,
                PreferenceUpdateResponse::class.java
            )
        } catch (e: JsonSyntaxException) {
            // Only the message is logged, so the syntax error's stack trace is dropped.
            logger.e(LOG_TAG,e.message)
        }
        return preferenceUpdateResponse
    }

    private companion object {
        const val LOG_TAG = "NotificationSettingsProvider:PreferencesUpdateResponseConverter"
    }
}
