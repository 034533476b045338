/*
 * Wraps EVisitHelpContentFetcher so a screen can request symptom checker help content and receive
 * it through an EVisitsResultListener. The constructor builds the fetcher with its own
 * AEMContentDelegate and hands it responseCallback. That callback forwards each result to
 * whichever listener the latest request stored. A request must be made before any result arrives,
 * because dataCallback is lateinit. The presenter also extracts the text after a colon from a
 * string.
 */
package org.kp.m.appts.evisits

import android.content.Context
import org.kp.m.appts.util.AppointmentStringUtils
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The presenter to operate with the help content for Electronic Visits.
 */
class EVisitHelpContentPresenter(
    context: Context,
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    kaiserDeviceLog: KaiserDeviceLog
) {
    private val helpContentFetcher: EVisitHelpContentFetcher

    /**
     * Both KpError and HttpError failures go to the same onRequestFailure, so the listener must
     * handle either type.
     */
    private val responseCallback: NoContentCallback = object : NoContentCallback {
        override fun onKpErrorResponse(error: KpError) {
            dataCallback.onRequestFailure(error)
        }

        override fun onNoContentFound() {
            dataCallback.onNoContentFound()
        }

        override fun onRequestFailed(error: HttpError?) {
            dataCallback.onRequestFailure(error)
        }

        override fun onRequestSucceeded(responseData: Any) {
            // A successful response that is not a ContentResult is dropped, and the listener gets
            // no callback at all in that case.
            if (responseData is ContentResult) {
                dataCallback.onRequestSuccess(responseData)
            }
        }
    }
    private lateinit var dataCallback: EVisitsResultListener

    init {
        helpContentFetcher = EVisitHelpContentFetcher(
            context,
            responseCallback, AEMContentDelegate(
                sessionManager
                , buildConfiguration, kaiserDeviceLog
            )
        )
    }

    fun requestForSymptomCheckerHelpContent(contentCallback: EVisitsResultListener) {
        // The listener is replaced on every call, so only the most recent caller hears results,
        // including results of earlier requests still in flight.
        dataCallback = contentCallback
        helpContentFetcher.requestToFetchSymptomCheckerHelpContent()
    }

    /**
     * Function to extract the phone number that follows the colon in the given content
     * @param phoneNumberInBrackets - content containing the phone number
     * @return returns the extracted phone number
     */
    fun getPhoneNumberFromUrl(phoneNumberInBrackets: String?): String? {
        val phoneNumberStr =
            AppointmentStringUtils.splitContentByColon(phoneNumberInBrackets)
        // Index 1 is the second piece of the split. For example, a split result of ["tel", "123"]
        // returns "123", while a null or one-element result returns null.
        return if (phoneNumberStr != null && phoneNumberStr.size > 1) {
            phoneNumberStr[1]
        } else null
    }
}
