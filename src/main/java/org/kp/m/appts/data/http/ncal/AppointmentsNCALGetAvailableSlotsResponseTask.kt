/*
 * Runs an HTTP task that searches for available appointment slots and reports the result to a
 * RequestCallback. The constructor passes its search parameters, the session info and an
 * AvailableSlotsConverter into an AppointmentSlotSearchRequest, which the base task executes. Once
 * the task finishes, onPostExecute reads the inherited error together with the converted response
 * and picks exactly one callback method.
 */
package org.kp.m.appts.data.http.ncal

import android.content.Context
import org.kp.m.appts.AppointmentConstant
import org.kp.m.appts.data.http.converter.AvailableSlotsConverter
import org.kp.m.appts.data.http.requests.AppointmentSlotSearchRequest
import org.kp.m.appts.model.appointments.ncal.AvailableSlotsResponse
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Class used to start the async task to search the appointment for the member
 */

class AppointmentsNCALGetAvailableSlotsResponseTask(
    applicationContext: Context,
    mrn: String,
    contextId: String,
    flowType: AppointmentConstant.FlowType,
    searchType: AppointmentConstant.SearchType,
    facId: String,
    bookingGuideLineId: String,
    apptDate: String,
    apptTime: String,
    private val callback: RequestCallback,
    sessionInfo: NCALSessionInfo,
    relationshipId: String,
    earliestDate: String,
    purposeCode: String?,
    followUpSelectedTimeFrameCode: String?,
    newPatientSelectedTimeFrameCode: String?,
    timeOfDay: String,
    kpEnvConfig: EnvironmentUrls,
    kaiserDeviceLog: KaiserDeviceLog
) : BaseHttpTask<AvailableSlotsResponse?>(
    applicationContext, AppointmentSlotSearchRequest(
        AvailableSlotsConverter(kaiserDeviceLog), sessionInfo, relationshipId, contextId, mrn, bookingGuideLineId, flowType, searchType, facId, earliestDate, timeOfDay, purposeCode, followUpSelectedTimeFrameCode, newPatientSelectedTimeFrameCode,
        apptDate, apptTime, kpEnvConfig, kaiserDeviceLog
    ), kaiserDeviceLog
) {
    /**
     * A response with no error goes to onRequestSucceeded. An error goes to onRequestFailed and
     * records error analytics. A null response without an error goes to onKpErrorResponse with
     * null.
     */
    override fun onPostExecute(availableSlotsResponse: AvailableSlotsResponse?) {
        super.onPostExecute(availableSlotsResponse)
        // A cancelled task still runs the base post-execute step above, but it reports nothing to
        // the callback.
        if (isCancelled) {
            return
        }
        if (error == null && availableSlotsResponse != null) {
            callback.onRequestSucceeded(availableSlotsResponse)
        } else if (error != null) {
            callback.onRequestFailed(error)
            setErrorAnalyticsParameters("Appointments:AppointmentsNCALGetAvailableAppointmentSlotsResponseTask")
        } else {
            callback.onKpErrorResponse(null)
        }
    }
}
