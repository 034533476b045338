/*
 * Loads video visit content configuration from the AEM content service, with resource-based
 * defaults as the fallback. runVVConfigurationTask starts the fetch with a ConfigResponseCallback.
 * Every error, no-content or null outcome ends in loadDefaultVideoVisitConfiguration. A
 * ContentResult with JSON is parsed, each missing section is filled with its default, and the
 * result is published. Both paths hand the configuration to
 * VideoVisitNavigationHandler.setAEMConfigurationContent and then notify the optional listener.
 * The default builders read strings, integers and arrays from resources, and some text varies by
 * the session user's region or NCal flag.
 */
package org.kp.m.appts.util

import android.content.Context
import org.kp.m.appts.R
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.model.AemConfiguration
import org.kp.m.commons.ContentConfigCallback
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * When contentConfigListener is null, the configuration is still published, but no completion
 * notice is sent.
 */
class VideoVisitConfigLoader(
        private val context: Context,
        private val contentConfigListener: ContentConfigCallback? = null,
        private val sessionManager: SessionManager,
        private val buildConfiguration: BuildConfiguration,
        private val kaiserDeviceLog: KaiserDeviceLog) {

    /**
     * Builds the whole configuration from defaults alone. The constructor takes its arguments by
     * position, so their order must match its parameters, and there consent comes after
     * disclosure, not after join rules.
     */
    fun loadDefaultVideoVisitConfiguration() {
        kaiserDeviceLog.d(TAG, "loadDefaultVideoVisitConfiguration()")
        val joinRules = getDefaultJoinRules()
        val consentContent = getDefaultConsent()
        val postSurvey = getDefaultPostSurvey()
        val disclosure = getDefaultDisclosure()
        val bodyTemplate = getDefaultVisitInstructions()
        val confirmAppointment = getDefaultConfirmAppointment()
        val waitingRoom = getDefaultWaitingRoom()
        val bodyTemplateVve1 = getDefaultVve1Instructions()
        val bodyTemplateVve2 = getDefaultVve2Instructions()

        VideoVisitNavigationHandler.setAEMConfigurationContent(
                AemConfiguration(
                        joinRules,
                        postSurvey,
                        disclosure,
                        consentContent,
                        bodyTemplate,
                        confirmAppointment,
                        waitingRoom,
                        bodyTemplateVve1,
                        bodyTemplateVve2
                ))
        // The listener is notified only after the configuration is set, so it runs with the new
        // content already in place.
        contentConfigListener?.onContentConfigTaskComplete()
    }

    /**
     * Changes the passed object in place. Each section whose isMissingConfiguration is true, and
     * each blank instructions string, is replaced with its default, and sections already present
     * are kept.
     */
    fun populateConfigIfMissing(aemConfigurationContent: AemConfiguration) {
        if (aemConfigurationContent.joinRules.isMissingConfiguration) {
            aemConfigurationContent.joinRules = getDefaultJoinRules()
        }

        if (aemConfigurationContent.consent.isMissingConfiguration) {
            aemConfigurationContent.consent = getDefaultConsent()
        }

        if (aemConfigurationContent.postSurvey.isMissingConfiguration) {
            aemConfigurationContent.postSurvey = getDefaultPostSurvey()
        }

        if (aemConfigurationContent.disclosure.isMissingConfiguration) {
            aemConfigurationContent.disclosure = getDefaultDisclosure()
        }

        // The instruction fields are plain HTML strings with no missing flag, so a blank value is
        // what counts as missing.
        if (StringUtil2.isBlank(aemConfigurationContent.tipsHTML)) {
            aemConfigurationContent.tipsHTML = getDefaultVisitInstructions()
        }

        if (aemConfigurationContent.confirmAppointment.isMissingConfiguration) {
            aemConfigurationContent.confirmAppointment = getDefaultConfirmAppointment()
        }

        if (aemConfigurationContent.confirmAppointment.isMissingConfiguration) {
            aemConfigurationContent.confirmAppointment = getDefaultConfirmAppointment()
        }

        if (aemConfigurationContent.waitingRoom.isMissingConfiguration) {
            aemConfigurationContent.waitingRoom = getDefaultWaitingRoom()
        }

        if (StringUtil2.isBlank(aemConfigurationContent.tipsHTMLVve1)) {
            aemConfigurationContent.tipsHTMLVve1 = getDefaultVve1Instructions()
        }

        if (StringUtil2.isBlank(aemConfigurationContent.tipsHTMLVve2)) {
            aemConfigurationContent.tipsHTMLVve2 = getDefaultVve2Instructions()
        }
    }

    /**
     * This is an inner class so its callbacks can reach the loader's default builders,
     * processResponse and logger. Each failure callback loads the defaults before logging, so the
     * listener is still notified on error. Logging is skipped when the error object is null, but
     * the defaults load either way.
     */
    inner class ConfigResponseCallback : NoContentCallback {
        override fun onKpErrorResponse(kpError: KpError?) {
            loadDefaultVideoVisitConfiguration()
            kpError?.let { kaiserDeviceLog.e(TAG, "KP Error - Error Code=" + kpError.errorCode + ", Error Description=" + kpError.message) }
        }

        override fun onNoContentFound() {
            loadDefaultVideoVisitConfiguration()
            kaiserDeviceLog.e(TAG, "VV Configuration - no content found!")
        }

        override fun onRequestFailed(httpError: HttpError?) {
            loadDefaultVideoVisitConfiguration()
            httpError?.let { kaiserDeviceLog.e(TAG, "HTTP Error - Error Code=" + httpError.code + ", Error Description=" + httpError.description) }
        }

        /**
         * A null body is handled like no content. Any non-null body goes to processResponse, which
         * does its own type check.
         */
        override fun onRequestSucceeded(response: Any?) {
            kaiserDeviceLog.d(TAG, "onRequestSucceeded()")
            if (response == null) {
                loadDefaultVideoVisitConfiguration()
            } else {
                processResponse(response)
            }
        }
    }

    /**
     * Only a ContentResult carrying JSON yields parsed configuration. Any other response type, or
     * a null JSON payload, falls back to the full defaults.
     */
    fun processResponse(response: Any) {
        kaiserDeviceLog.d(TAG, "processResponse() begin")
        if (response is ContentResult) {
            // Build the configuration from the JSON content, falling back to defaults when it is absent
            val jsonObject = response.getJsonContent()
            if (jsonObject != null) {
                kaiserDeviceLog.i(TAG, "AEM response - $jsonObject")
                val aemConfiguration = AemConfiguration(jsonObject, kaiserDeviceLog)
                // Sections are filled before publishing, so the published object carries defaults
                // in place of any parsed section flagged missing.
                populateConfigIfMissing(aemConfiguration)
                VideoVisitNavigationHandler.setAEMConfigurationContent(aemConfiguration)
                contentConfigListener?.onContentConfigTaskComplete()
            } else {
                loadDefaultVideoVisitConfiguration()
            }
        } else {
            loadDefaultVideoVisitConfiguration()
        }
        kaiserDeviceLog.d(TAG, "processResponse() end")
    }

    /**
     * Will kick off the call to the content service to get the content
     * configuration. If it fails, we will execute [loadDefaultVideoVisitConfiguration]
     */
    fun runVVConfigurationTask(shouldRefresh: Boolean = true) {
        // Each call creates a new AEMContentDelegate and a fresh ConfigResponseCallback.
        // shouldRefresh defaults to true and is passed through unchanged, and the result comes
        // back through the callback methods.
        AEMContentDelegate(sessionManager, buildConfiguration, kaiserDeviceLog).fetchAemContent(ConfigResponseCallback(), AEMContentType.AEM_CONSENT, shouldRefresh, true)
    }

    /**
     * The display value is the same kind of integer resource turned into a string, for example 15
     * becomes "15".
     */
    fun getDefaultJoinRules(): AemConfiguration.JoinRules {
        kaiserDeviceLog.d(TAG, "Populate default join rules")
        return AemConfiguration.JoinRules(
                context.resources.getInteger(R.integer.content_standby_time),
                context.resources.getInteger(R.integer.content_standby_time_display).toString(),
                context.resources.getInteger(R.integer.content_percentage),
        )
    }

    fun getDefaultConsent(): AemConfiguration.Consent {
        // Only a region equal to "MID" gets the region-specific consent message. Every other
        // region, including a null one, gets the general text.
        val kpHealthConsentMessage = if (sessionManager.user.region == "MID")
            context.getString(R.string.appts_epic_patient_consent_message_mas)
        else
            context.getString(R.string.appts_epic_patient_consent_message)
        kaiserDeviceLog.d(TAG, "Populate default consent")
        return AemConfiguration.Consent(
                context.getString(R.string.appts_epic_patient_consent_title),
                kpHealthConsentMessage,
                context.getString(R.string.appts_epic_patient_consent_agree),
                context.getString(R.string.appts_epic_patient_consent_decline),
                true,
                context.getString(R.string.vve_consent_title),
                context.getString(R.string.vve_consent_message),
                context.getString(R.string.vve_agree),
                context.getString(R.string.vve_decline),
                context.getString(R.string.vve_oneonone_consent)
                )
    }

    fun getDefaultDisclosure(): AemConfiguration.Disclosure {
        kaiserDeviceLog.d(TAG, "Populate default disclosure")
        val disclosureContent = context.getString(R.string.appts_epic_appointment_detail_copay_desclaimer)
        return AemConfiguration.Disclosure(disclosureContent)
    }

    fun getDefaultVisitInstructions(): String {
        kaiserDeviceLog.d(TAG, "Populate default instructions")
        // NCal users get the backup Zoom instructions. Others get the detail label with every
        // literal "%s" replaced by the standby display integer: with a value of 15, each "%s"
        // becomes "15".
        val visitInstructionsContent: String = if (sessionManager.user.isNCalUser) {
            context.getString(R.string.appts_ncal_zoom_video_instructions_backup_content)
        } else {
            context.getString(R.string.appts_epic_appointment_detail_instruction_label).replace("%s", (context.resources.getInteger(R.integer.content_standby_time_display).toString()))

        }
        return visitInstructionsContent
    }

    fun getDefaultConfirmAppointment(): AemConfiguration.ConfirmAppointment {
        kaiserDeviceLog.d(TAG, "Populate default confirm appointment")
        return AemConfiguration.ConfirmAppointment(
                context.getString(R.string.appts_label_confirmed),
                context.getString(R.string.appts_label_confirm_now),
                context.getString(R.string.appts_details_confirmed_text),
                context.getString(R.string.appts_details_confirm_now_btn_text)
        )
    }

    fun getDefaultWaitingRoom(): AemConfiguration.WaitingRoom {
        kaiserDeviceLog.d(TAG, "Populate default waiting room")
        val announcements = mutableListOf<AemConfiguration.Announcement>()
        val announcementTitles = context.resources.getStringArray(R.array.announcement_titles)
        val announcementArray = context.resources.getStringArray(R.array.announcement_messages)
        // Titles and messages are paired by index, and the messages array drives the loop. The
        // titles array must be at least as long, or an ArrayIndexOutOfBoundsException is thrown.
        // Announcements keep the order of the resource arrays.
        for (i in announcementArray.indices) {
            val title = announcementTitles[i]
            val message = announcementArray[i]
            announcements.add(AemConfiguration.Announcement(title, message))
        }
        return AemConfiguration.WaitingRoom(announcements)
    }

    fun getDefaultPostSurvey(): AemConfiguration.PostSurvey {
        kaiserDeviceLog.d(TAG, "Populate default survey")
        return AemConfiguration.PostSurvey(
                context.getString(R.string.survey_title),
                context.getString(R.string.survey_confirm_message),
                context.getString(R.string.take_survey),
                context.getString(R.string.not_now),
                context.getString(R.string.dont_show_again),
                true
        )
    }

    /**
     * Phase 1 instructions switch on isNCalUser like the visit instructions do, while phase 2
     * below always uses one label.
     */
    fun getDefaultVve1Instructions(): String {
        kaiserDeviceLog.d(TAG, "Populate default vve phase 1 instructions")
        return if (sessionManager.user.isNCalUser) {
            context.getString(R.string.appts_ncal_zoom_group_instructions_backup_content)
        } else {
            context.getString(R.string.appts_epic_appointment_detail_vve1_instruction_label)
        }
    }

    fun getDefaultVve2Instructions(): String {
        kaiserDeviceLog.d(TAG, "Populate default vve phase 2 instructions")
        return context.getString(R.string.appts_epic_appointment_detail_vve2_instruction_label)
    }

    companion object {
        /**
         * This is the shared log tag for every message the loader writes, including the callbacks'
         * error logs.
         */
        val TAG = "Appointments:IVVAemConfigLoader"
    }

}
