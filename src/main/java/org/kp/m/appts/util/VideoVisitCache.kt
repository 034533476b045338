/*
 * Keeps a process-wide set of video visit appointment date-times in browser-visit string format.
 * Adding reformats the incoming string, and the ended check formats a Date the same way, so a
 * visit counts as ended only when both strings match exactly.
 */
package org.kp.m.appts.util

import org.kp.m.appts.data.http.requests.formatForBrowserVisit
import org.kp.m.appts.data.http.requests.reformatForBrowserVisitRequest
import java.util.Date

object VideoVisitCache {

    val cachedApptDateTimes = mutableSetOf<String>()

    @JvmStatic
    fun clear() {
        cachedApptDateTimes.clear()
    }

    fun addApptDateTimeToCache(apptDateTime: String) {
        cachedApptDateTimes.add(apptDateTime.reformatForBrowserVisitRequest())
    }

    fun isVideoVisitEnded(apptDateTime: Date): Boolean {
        val videoVisitDateTimeStr = apptDateTime.formatForBrowserVisit()
        return cachedApptDateTimes.contains(videoVisitDateTimeStr)
    }
}
