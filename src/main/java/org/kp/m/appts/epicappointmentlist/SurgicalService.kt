/*
 * Maps a surgical service's abbreviation and title from JSON; both default to null, and the
 * private abbreviation shows only through toString and equality.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class SurgicalService(
    @SerializedName("abbreviation") private val abbreviation: String? = null,
    @SerializedName("title") val title: String? = null
) {
    override fun toString(): String {
        return "SurgicalService(" +
                "abbreviation=$abbreviation, " +
                "title=$title)"
    }
}
