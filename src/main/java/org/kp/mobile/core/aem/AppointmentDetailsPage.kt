/*
 * Gson model for the appointment details page's visitTypeCIDs list, which may be null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class AppointmentDetailsPage(
       @SerializedName("visitTypeCIDs")
        val visitTypeCIDs: List<String>?
)
