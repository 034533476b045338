/*
 * Builds small string maps of analytics fields and hands them to AnalyticsManager for screen views
 * and tap events, and maps a fixed set of error codes to descriptive labels.
 */
package org.kp.m.finddoctor.analytics

import org.kp.m.analytics.AnalyticsManager

object FindDoctorAnalytics {

    fun recordScreenView(screenName: String) {
        // Delegates with a fixed primary category, so every caller that omits one reports under
        // the same category value.
        recordScreenView(screenName, "FDL")
    }

    fun recordScreenView(screenName: String, primaryCategory: String) {
        val adobeData = HashMap<String, String>()
        adobeData["page_category_primaryCategory"] = primaryCategory
        AnalyticsManager.recordScreenView(screenName, adobeData)
    }

    /**
     * Returns an empty string for null or any code not listed; only an exact match of one of the
     * five codes yields a label.
     */
    fun getErrorMessage(errorCode: String?): String {
        errorCode?.let {
            when (errorCode) {
                "RTE-ERR-1000" -> return "doctor selection global error"
                "RTE-ERR-1001" -> return "doctor selected same provider error"
                "RTE-ERR-1004" -> return "doctor selection outside region error"
                "RTE-ERR-1005" -> return "doctor selection over 18 age modifier error"
                "RTE-ERR-1007" -> return "doctor selection under 18 age modifier error"
            }
        }
        return ""
    }

    fun recordEvent(eventName: String) {
        val adobeData = HashMap<String, String>()
        adobeData["linkInfo_name"] = eventName
        // Every event is tagged with a tap flag of "1" alongside its link name.
        adobeData["linkInfo_tap"] = "1"
        AnalyticsManager.recordEvent(eventName, adobeData)
    }

}
