/*
 * Holds optional care team card texts: a title, an appointment header, a button title and a
 * section footer.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareTeamForMemberPageCard(
    @SerializedName("appointmentHeader") val appointmentHeader: String?,
    @SerializedName("buttonTitle") val buttonTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sectionFooter") val sectionFooter: String?
)
