/*
 * Gson model for the clinician info page's heading strings; every field is nullable, so a key
 * missing from the JSON leaves that field null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareTeamClinicianInfoPage(

        @SerializedName("title")
        val title: String?,

        @SerializedName("specialtyTitle")
        val specialtyTitle: String?,

        @SerializedName("genderTitle")
        val genderTitle: String?,

        @SerializedName("languagesTitle")
        val languagesTitle: String?,

        @SerializedName("locationTitle")
        val locationTitle: String?
)
