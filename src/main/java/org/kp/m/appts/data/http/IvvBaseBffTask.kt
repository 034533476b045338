/*
 * Base for appointment BFF HTTP tasks that turns a finished request into one call on
 * requestCallback. After the base onPostExecute, onTaskExecute checks the error result, then the
 * HTTP error, then the response, and reports the first that applies. If none applies, a generic
 * system error is sent. Each path logs a debug line before calling back.
 */
package org.kp.m.appts.data.http

import android.content.Context
import androidx.annotation.VisibleForTesting
import org.kp.m.appts.data.http.requests.AppointmentBaseRequest
import org.kp.m.commons.R
import org.kp.m.commons.http.response.HasResponseError
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.network.HttpError
import org.kp.m.network.HttpErrorCode
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

abstract class IvvBaseBffTask(
    context: Context,
    protected val ivvRequestConfig: AppointmentBaseRequest,
    val requestCallback: RequestCallback,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseHttpTask<HasResponseError>(context, ivvRequestConfig, kaiserDeviceLog) {
    companion object {
        private const val TAG = "Appointments:IVVBaseBFFTask"
    }

    override fun onPostExecute(response: HasResponseError?) {
        kaiserDeviceLog.d(TAG, "onPostExecute()")
        super.onPostExecute(response)
        // Runs after super.onPostExecute. onTaskExecute can also be called on its own in tests.
        onTaskExecute(response)
    }

    @VisibleForTesting
    fun onTaskExecute(response: HasResponseError?) {
        kaiserDeviceLog.d(TAG, "onPostExecute()")
        // errorResult is reassigned on every call, so a value left from an earlier run does not
        // decide the branch.
        errorResult = getErrorResult()
        // The order matters: a response-level error wins over an HTTP error, and an HTTP error
        // wins over a body. A null response with no errors gives the default error.
        when {
            errorResult != null -> {
                handleResponseError()
            }
            getError() != null -> {
                handleHttpError()
            }
            response != null -> {
                handleSuccess(response)
            }
            else -> {
                showDefaultError()
            }
        }
    }

    private fun handleSuccess(response: HasResponseError) {
        kaiserDeviceLog.d(TAG, "request succeeded!")
        requestCallback.onRequestSucceeded(response)
    }

    private fun handleHttpError() {
        kaiserDeviceLog.d(TAG, "Process HTTP error")

        val error = getError()
        // The non-null assertion relies on this running only from the branch where getError() was
        // non-null. The cause is passed on only when one exists.
        val httpError = if (error!!.cause != null) {
            HttpError(error.code, error.description, error.cause)
        } else {
            HttpError(error.code, error.description)
        }
        requestCallback.onRequestFailed(httpError)
    }

    private fun handleResponseError() { // validate the responses
        val responseError = (errorResult as HasResponseError).responseError
        // An error result whose responseError is not flagged as an error still ends in the generic
        // system error, not a success.
        if (responseError.isError()) {
            responseError.logError()
            kaiserDeviceLog.d(
                TAG,
                " Response error code: ${responseError.code} error description ${responseError.description}"
            )
            requestCallback.onKpErrorResponse(KpError(responseError.code, responseError.description))
        } else showDefaultError()
    }

    private fun showDefaultError() {
        kaiserDeviceLog.d(TAG, "Show default error")
        // The message comes from the shared general service error string, with SYSTEM_ERROR as the
        // code.
        val error = HttpError(HttpErrorCode.SYSTEM_ERROR, context.getString(R.string.general_service_error_body))
        requestCallback.onRequestFailed(error)
    }
}
