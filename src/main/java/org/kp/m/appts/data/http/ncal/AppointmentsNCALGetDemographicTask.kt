/*
 * Fetches member demographics at the start of an NCAL appointment flow. On success it stores the
 * session cookie, context ID and a subject identifier in the shared NCALSessionInfo, which later
 * NCAL requests read, before it hands the context to the callback. The init block files subjectId
 * under otherSubjectId or selfSubjectId according to who the booking is for. onPostExecute uses
 * these fields to choose the session subject, fill relationshipId and word system errors. Failures
 * become HttpErrors, except when an NCalAppointmentFragment callback receives a response whose
 * member cannot book.
 */
package org.kp.m.appts.data.http.ncal

import android.content.Context
import org.kp.m.appts.AppointmentsModule.NcalApptFlowHeader
import org.kp.m.appts.AppointmentsModule.NcalApptForWhoHeader
import org.kp.m.appts.R
import org.kp.m.appts.data.http.converter.StartAppointmentConverter
import org.kp.m.appts.data.http.requests.AppointmentDemographicRequest
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext
import org.kp.m.appts.presentation.fragment.ncal.NCalAppointmentFragment
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.HttpError
import org.kp.m.network.HttpErrorCode
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Class used to start the async task to fetch the demographics
 */

class AppointmentsNCALGetDemographicTask(
    applicationContext: Context,
    private val mSessionInfo: NCALSessionInfo,
    private val mFlow: NcalApptFlowHeader,
    private val mForWho: NcalApptForWhoHeader,
    subjectId: String,
    private val callback: RequestCallback,
    kpEnvConfig: EnvironmentUrls,
    private val deviceLog: KaiserDeviceLog
) : BaseHttpTask<NcalAppointmentContext?>(
    applicationContext, AppointmentDemographicRequest(
        StartAppointmentConverter(applicationContext, deviceLog), mFlow, mForWho, subjectId, kpEnvConfig
    ), deviceLog
) {
    /**
     * Set only for OTHER bookings. When it is non-null, a system error uses the someone-else MRN
     * message.
     */
    private var otherSubjectId: String? = null
    /**
     * Set for SUBJECT or SELF and copied to response.relationshipId on success, so relationshipId
     * stays null for OTHER bookings.
     */
    private var selfSubjectId: String? = null
    override fun onPostExecute(response: NcalAppointmentContext?) {
        super.onPostExecute(response)
        // Success needs all four conditions: no transport error, a parsed response, no
        // server-reported errors and a demographic section.
        if (error == null && response != null && !response.hasErrors() && response.demographic != null) {
            // The cookie comes from the "X-dpCookie" response header and is stored with the
            // context ID so that later requests sharing this session info can use it.
            val cookie = getResponseHeaderValue("X-dpCookie")
            if (mForWho == NcalApptForWhoHeader.OTHER) { //This is booking for someone else.
                // When booking for someone else, the session subject is the subjectId passed in,
                // not the MRN returned in the demographic.
                mSessionInfo.setSessionData(cookie, response.contextID, otherSubjectId)
            } else {
                mSessionInfo.setSessionData(cookie, response.contextID, response.demographic.memberIdentity.goodMRN)
            }
            response.relationshipId = selfSubjectId
            callback?.onRequestSucceeded(response)
        } else if (response != null && response.hasErrors()) {
            val errorDescription = response.errorDescription
            callback!!.onRequestFailed(HttpError(HttpErrorCode.USER_DEFINED, errorDescription))
        } else {
            // When config holds no error yet, a USER_DEFINED error is stored there before the
            // branches below report a failure.
            val err = null == config.error
            if (err) {
                config.error = HttpError(HttpErrorCode.USER_DEFINED, "TRO")
            }
            // A parsed response that lacks its demographic section reports the current error
            // directly.
            if (response != null && response.demographic == null) {
                callback?.onRequestFailed(error)
            } else {
                deviceLog.d(TAG, "An error occurred with the data that\t was returned.")
                // The fragment callback receives the response through setBadDemographic when
                // canBook is false, and in that case onRequestFailed is not called.
                if (null != callback && callback is NCalAppointmentFragment && response != null && !response.canBook()) {
                    (callback as NCalAppointmentFragment?)!!.setBadDemographic(response)
                } else {
                    var httpError = error
                    // Only SYSTEM_ERROR is reworded, using the someone-else MRN text for OTHER
                    // bookings and the generic unavailable text otherwise. Any other code passes
                    // through unchanged.
                    if (error?.code == HttpErrorCode.SYSTEM_ERROR) {
                        if (otherSubjectId != null) {
                            httpError = HttpError(HttpErrorCode.SYSTEM_ERROR, context.getString(R.string.appts_error_book_someone_else_mrn))
                        } else {
                            httpError = HttpError(HttpErrorCode.SYSTEM_ERROR, context.getString(org.kp.m.network.R.string.http_unavailable))
                        }
                    }
                    callback?.onRequestFailed(httpError)
                }
            }
            // Analytics are recorded for every outcome in this fallback branch, including the
            // setBadDemographic path.
            setErrorAnalyticsParameters(TAG)
        }
    }

    companion object {
        private const val TAG = "Appointments:AppointmentsNCALGetDemographicTask"
    }

    /**
     * This block is placed after the two field declarations, so their null initializers run first
     * and do not overwrite the values set here. Any other header value leaves both fields null.
     */
    init {
        if (mForWho === NcalApptForWhoHeader.OTHER) {
            otherSubjectId = subjectId
        } else if (mForWho === NcalApptForWhoHeader.SUBJECT || mForWho === NcalApptForWhoHeader.SELF) {
            selfSubjectId = subjectId
        }
    }
}
