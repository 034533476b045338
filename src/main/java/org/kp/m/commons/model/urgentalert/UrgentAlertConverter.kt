/*
 * Parses the JSON content of a ContentResult into UrgentAlerts with Gson, logging and returning
 * null when the JSON is malformed.
 */
package org.kp.m.commons.model.urgentalert

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.kp.m.commons.content.ContentResult
import org.kp.m.data.model.UrgentAlerts
import org.kp.mdk.log.KaiserDeviceLog

class UrgentAlertConverter(@JvmField val logger: KaiserDeviceLog) {

    fun convertToP1Alert(contentResponse: ContentResult): UrgentAlerts? {
        var urgentAlerts: UrgentAlerts? = null
        try {
            val gson = Gson()
            val json = contentResponse.jsonContent
            // A null jsonContent yields a null string, for which Gson returns null instead of
            // throwing.
            urgentAlerts = gson.fromJson(json?.toString(), UrgentAlerts::class.java)
        } catch (e: com.google.gson.JsonSyntaxException) {
            logger.e("UrgentAlerts", "error while parsing content ${e.message}")
        }
        return urgentAlerts
    }
}
