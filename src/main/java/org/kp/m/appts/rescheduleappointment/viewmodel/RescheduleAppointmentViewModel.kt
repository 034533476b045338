/*
 * Builds the URLs that the appointment reschedule web page loads and decides when a finished page
 * load needs handling. Each data-tile getter first records the same screen-view analytics event
 * and then asks the environment configuration for a URL, so every URL request also counts as a
 * screen view. The health-class and medical-appointment getters pass the four booking values
 * straight through. getDataTileUrl instead looks up a deployment descriptor for the relationship
 * id in the user session and UTF-8 encodes the csnID first. Instances come only from
 * Factory.create, because the constructor is private.
 */
package org.kp.m.appts.rescheduleappointment.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.encodeStringAsUTF8
import org.kp.mdk.log.KaiserDeviceLog

class RescheduleAppointmentViewModel private constructor(
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel() {

    /**
     * Returns whatever the configuration builds, which may be null; the screen view is recorded
     * even when the result is null.
     */
    fun getDataTileForHealthClassUrl(bookingId: String, visitType: String, appointmentDate: String, appointmentTime: String): String? {
        trackScreenView()
        return buildConfiguration.environmentConfiguration.getScalRescheduleHealthClassDataTileUrl(bookingId, visitType, appointmentDate, appointmentTime)
    }

    fun getDataTileForMedicalAppointmentUrl(bookingId: String, visitType: String, appointmentDate: String, appointmentTime: String): String? {
        trackScreenView()
        return buildConfiguration.environmentConfiguration.getScalRescheduleMedicalAppointmentDataTileUrl(bookingId, visitType, appointmentDate, appointmentTime)
    }

    /**
     * The relId picks which deployment descriptor the session supplies. The csnID is encoded
     * before it reaches the URL builder, so characters that are not URL-safe do not break the
     * resulting address.
     */
    fun getDataTileUrl(csnID: String, relId: String): String? {
        trackScreenView()
        return buildConfiguration.environmentConfiguration.getRescheduleDataTileUrl(
            sessionManager.userSession.getDeploymentDescriptorByRelationshipId(relId),
            encodeStringAsUTF8(csnID, kaiserDeviceLog)
        )
    }

    /**
     * Unlike the data-tile getters, this one records no screen view.
     */
    fun getSessionKeepAliveUrl() = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    /**
     * Sends the screen name exactly as given, with no category name prefixed by the analytics
     * manager.
     */
    private fun trackScreenView() {
        analyticsManager.run {
            recordScreenViewWithoutAppendingCategoryName(
                "yml:appointments", "yml:appointments:rescheduleappointmentscreen"
            )
        }
    }

    /**
     * True only when all four values pass isNotKpBlank. The check stops at the first blank value,
     * so for example a blank visitType makes it false without the date or time being checked.
     */
    fun paramsFromIntentIsNotEmpty(bookingId: String, visitType: String, appointmentDate: String, appointmentTime: String) : Boolean {
        return bookingId.isNotKpBlank() && visitType.isNotKpBlank() && appointmentDate.isNotKpBlank() && appointmentTime.isNotKpBlank()
    }

    // The page is handled once the keep-alive page or the data tile image has loaded
    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        // A blank URL never counts as handled. Otherwise the match is a substring test, so a URL
        // that has the keep-alive URL plus a query string still matches.
        if(url.isBlank()) {
            return false
        } else {
            return (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl)
                    || url.contains("images/selected_portlet.gif"))
        }
    }

    /**
     * The only way to build the view model. It takes the four dependencies in the same order as
     * the private constructor.
     */
    companion object Factory {
         fun create(buildConfiguration:BuildConfiguration,sessionManager: SessionManager,analyticsManager: AnalyticsManager2,
         kaiserDeviceLog: KaiserDeviceLog) = RescheduleAppointmentViewModel(buildConfiguration, sessionManager, analyticsManager, kaiserDeviceLog)
    }
}
