/*
 * Keeps appointment-related content for the appointments feature in three places: a single
 * in-memory appointment center, JSON strings in three separate SharedPreferences files, and
 * content bundled as raw resources. Construction reads both raw resources up front, parsing the
 * wayfinding one right away and keeping the surgical one as text. Saved models are turned into
 * JSON with Gson under fixed keys and turned back into models on read. Booking and cached
 * wayfinding content come from the shared local content repository. When cached surgical or
 * wayfinding content is absent, the bundled resources supply it.
 */
package org.kp.m.appts.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.kp.m.appts.data.remote.responsemodel.AppointmentCenter
import org.kp.m.appts.data.remote.responsemodel.AppointmentReminders
import org.kp.m.appts.data.remote.responsemodel.SmartSurveyAEMContent
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.mobile.core.R
import org.kp.mobile.core.aem.AemContent
import org.kp.mobile.core.aem.AppointmentDetailsPage
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.WayfindingContent
import org.kp.mobile.core.aem.WelcomeCtaValidator

class AppointmentContentRepository(
    context: Context,
    private val gson: Gson,
    private val sharedPreference: SharedPreferences,
    private val reminderPreference: SharedPreferences,
    private val surgicalPreferences: SharedPreferences,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
) : AppointmentLocalStore {

    /**
     * Lives only in memory, so it starts as null with each new instance and is never written to
     * preferences.
     */
    private var _appointmentCenter: AppointmentCenter? = null

    override fun getAppointmentCenter(): AppointmentCenter? = _appointmentCenter

    override fun setAppointmentCenter(value: AppointmentCenter?) {
        _appointmentCenter = value
    }

    /**
     * Parsed during construction. If the bundled file has no wayfinding node, the constructor
     * throws, so no instance is ever built without dashboard fallback content.
     */
    private val wayfindingContent = context.resources
        .openRawResource(R.raw.aem_content).bufferedReader().use { it.readText() }
        .let { gson.fromJson(it, AemContent::class.java).wayfinding ?: throw IllegalAccessException("Local Aem content node for wayfinding is null in R.raw.aem_content") }

    /**
     * Held as raw JSON text and only parsed when the surgical content is read and nothing is
     * cached.
     */
    private val defaultSurgicalContent = context.resources
        .openRawResource(org.kp.m.appts.R.raw.surgical_procedure_aem).bufferedReader().use { it.readText() }

    /**
     * Clears the whole smart survey preferences file, not only the smart survey key, so any other
     * entry in that file is removed too.
     */
    override fun clearSmartSurveyPrefData() {
        sharedPreference.edit().clear().apply()
    }

    override fun getAppointmentDetailsAEMContent(): AppointmentDetailsPage? =
        localAemContentPreferenceRepo.getContentFromSharedPreferences().enterPriseBooking?.appointmentDetailsPage

    /**
     * When no reminders were saved, the stored string is null and Gson returns null for null
     * input, so callers get null instead of an exception.
     */
    override fun getAppointmentRemindersAEMContent(): AppointmentReminders? =
        reminderPreference.getString(APPOINTMENT_REMINDERS, null)
            .let { gson.fromJson(it, AppointmentReminders::class.java) }

    override fun getDefaultEnterpriseBookingCommon(): EnterpriseBookingCommon? =
        localAemContentPreferenceRepo.getContentFromSharedPreferences().enterPriseBooking?.enterpriseBookingCommon

    /**
     * Uses the same null handling as reminders: nothing saved gives a null result.
     */
    override fun getSmartSurveyAEMContent(): SmartSurveyAEMContent? =
        sharedPreference.getString(SMART_SURVEY, null)
            .let { gson.fromJson(it, SmartSurveyAEMContent::class.java) }

    override fun getSurgicalAppointmentAEMContent(): SurgicalProcedureResponse {
        // Uses the bundled default content when nothing is cached
        val content = surgicalPreferences.getString(SURGICAL_PROCEDURE, null) ?: defaultSurgicalContent
        return gson.fromJson(content, SurgicalProcedureResponse::class.java)
    }

    /**
     * The first slot of the returned content is always null. Only the second slot is filled, with
     * either the validated cached detail content or the bundled dashboard content.
     */
    override fun getWayfindingContent(): WayfindingContent {
        val localAemWayfinding: WayfindingContent? =
            localAemContentPreferenceRepo.getContentFromSharedPreferences().wayfinding
        // Falls back to the bundled dashboard content when the cached detail content is missing or invalid
        return when {
            (localAemWayfinding != null && WelcomeCtaValidator.isValidResponse(localAemWayfinding.wayfindingAppointmentDetailContent)) ->
                WayfindingContent(null, localAemWayfinding.wayfindingAppointmentDetailContent)
            else -> WayfindingContent(null, wayfindingContent.wayfindingDashboardContent)
        }
    }

    /**
     * Replaces any earlier reminders. The write uses apply, so it reaches disk in the background,
     * while reads in the same process see the new value at once.
     */
    override fun saveAppointmentRemindersAEMContentToPref(appointmentReminders: AppointmentReminders) {
        reminderPreference.edit().putString(APPOINTMENT_REMINDERS, gson.toJson(appointmentReminders)).apply()
    }

    override fun saveSmartSurveyAEMContentToPref(smartSurvey: SmartSurveyAEMContent) {
        sharedPreference.edit().putString(SMART_SURVEY, gson.toJson(smartSurvey)).apply()
    }

    override fun saveSurgicalAppointmentAEMContentToPref(surgicalProcedure: SurgicalProcedureResponse) {
        surgicalPreferences.edit().putString(SURGICAL_PROCEDURE, gson.toJson(surgicalProcedure)).apply()
    }

    /**
     * Each key is used in a different preferences file, so no two keys share storage.
     */
    companion object {
        private const val SMART_SURVEY = "smartSurvey"
        private const val APPOINTMENT_REMINDERS = "appointmentReminders"
        private const val SURGICAL_PROCEDURE = "surgicalProcedure"
    }
}
