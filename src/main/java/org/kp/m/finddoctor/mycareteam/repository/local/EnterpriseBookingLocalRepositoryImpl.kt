/*
 * Supplies enterprise booking content and one stored flag string. Content comes first from the
 * shared AEM content repository. When that repository has no enterprise booking section, the
 * bundled raw JSON resource is read and deserialized with Gson. The flag is read straight from the
 * injected SharedPreferences.
 */
package org.kp.m.finddoctor.mycareteam.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.finddoctor.R

/*
* Implementation of enterprise booking local data source
* */

class EnterpriseBookingLocalRepositoryImpl(private val context: Context, private val gson: Gson,
                                           private val sharedPreference: SharedPreferences,
                                           private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo) : MyCareTeamLocalSource {

    companion object {
        /**
         * Preference key for the flag string returned by getEBAbodeFlagExperience; this class only
         * reads it and never writes it.
         */
        private const val EB_KEY_FOR_ABODE_EXPERIENCE = "enter_prise_booking_abode_experience"
    }

    /**
     * Reads and parses the bundled resource again on every call; nothing is kept in memory between
     * calls.
     */
    fun parseEnterpriseBookingAemResponse(): EnterpriseBookingAemResponse {
        val jsonContent = readRawJsonContent()
        return gson.fromJson(jsonContent, EnterpriseBookingAemResponse::class.java)
    }

    fun readRawJsonContent(): String {
        val inputStream = context.resources.openRawResource(R.raw.enterprisebooking)

        // use closes the reader, and with it the resource stream, even if readText throws.
        return inputStream.bufferedReader().use {
            it.readText()
        }
    }

    // Falls back to the bundled raw JSON when nothing is cached
    override fun getContentFromSharedPreferences(): EnterpriseBookingAemResponse {
        // The raw resource is touched only when the cached section is null, so the fallback costs
        // nothing when cached content exists.
        return localAemContentPreferenceRepo.getContentFromSharedPreferences().enterPriseBooking ?: (parseEnterpriseBookingAemResponse())
    }

    override fun getEBAbodeFlagExperience(): String {
        // Gives an empty string both when the key is absent and when a null is stored, so callers
        // never receive null.
        return sharedPreference.getString(EB_KEY_FOR_ABODE_EXPERIENCE, "") ?: ""
    }
}
