/*
 * Requests the symptom checker help content through the AEM content delegate and relays each
 * callback to the caller-supplied NoContentCallback. Errors, empty results and successes pass
 * through unchanged. The exception is an HTTP failure other than NO_INTERNET, which is replaced by
 * a SYSTEM_ERROR carrying the general service error text from resources.
 */
package org.kp.m.appts.evisits

import android.content.Context
import org.kp.m.commons.R
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.network.HttpError
import org.kp.m.network.HttpErrorCode
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback

/**
 * The fetcher for eVisit help content
 */
class EVisitHelpContentFetcher(val context: Context, private val kpRequestInterface: NoContentCallback, private val aemContentDelegate: AEMContentDelegate) {
    /**
     * The two false flags are passed as given to fetchAemContent, and results come back only
     * through delegateCallback, which is set up when the fetcher is constructed.
     */
    fun requestToFetchSymptomCheckerHelpContent() {
        aemContentDelegate.fetchAemContent(delegateCallback, AEMContentType.SYMPTOMCHECKER_HELP, false, false)
    }

    private val delegateCallback: NoContentCallback = object : NoContentCallback {
        override fun onKpErrorResponse(error: KpError) {
            kpRequestInterface.onKpErrorResponse(error)
        }

        override fun onNoContentFound() {
            kpRequestInterface.onNoContentFound()
        }

        override fun onRequestFailed(error: HttpError) {
            // Anything other than a missing connection is reported as a generic service error
            if (error.code != HttpErrorCode.NO_INTERNET) {
                // The incoming code and message are dropped, so callers cannot tell which
                // non-connectivity failure happened.
                kpRequestInterface.onRequestFailed(
                    HttpError(
                        HttpErrorCode.SYSTEM_ERROR,
                        context.getString(R.string.general_service_error_body)
                    )
                )
            } else {
                kpRequestInterface.onRequestFailed(error)
            }
        }

        override fun onRequestSucceeded(response: Any) {
            kpRequestInterface.onRequestSucceeded(response)
        }
    }
}
