/*
 * Runs the submit request through BaseHttpTask and, when the task finishes, reports the outcome
 * through one of three RequestCallback methods.
 */
package org.kp.m.rxtransfer.data.http.task

import android.content.Context
import org.kp.m.commons.R
import org.kp.m.commons.http.config.ErrorRequestConfig
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.m.rxtransfer.data.http.response.RxTransferSubmitResponse
import org.kp.mdk.log.KaiserDeviceLog

class RxTransferPrescriptionSubmitTask(
    context: Context, request: ErrorRequestConfig,
    private val callback: RequestCallback, private val kaiserDeviceLog: KaiserDeviceLog
) : BaseHttpTask<RxTransferSubmitResponse>(
    context, request,
    kaiserDeviceLog
) {
    /**
     * Both error strings are read once at construction, so they are ready for the null-result case
     * below.
     */
    private val serviceErrorMessage: String = context.getString(R.string.general_service_error)
    private val serviceErrorBody: String = context.getString(R.string.general_service_error_body)
    private val requestConfig: ErrorRequestConfig = request
    override fun onPostExecute(result: RxTransferSubmitResponse?) {
        super.onPostExecute(result)
        if (getError() == null && result != null) {
            callback.onRequestSucceeded(result)
        } else if (getError() != null) {
            callback.onRequestFailed(getError())
            setErrorAnalyticsParameters(
                TAG
            )
        } else {
            // This branch is reached when there is no error and the result is null, and the caller
            // gets a generic service error built from the two preloaded strings.
            callback.onKpErrorResponse(KpError(serviceErrorMessage, serviceErrorBody))
        }
    }

    companion object {
        private const val TAG = "RxTransfer:RxTransferPrescriptionSubmitTask"
    }
}
