/*
 * Turns a failed appointments result into an HttpError: no-connection when no HTTP status code
 * came back, otherwise a generic system error with a localized body.
 */
@file:JvmName("EpicAppointmentsErrorMapper")

package org.kp.m.appts.util

import android.content.Context
import org.kp.m.commons.R
import org.kp.mobile.core.DataResult
import org.kp.m.network.HttpError
import org.kp.m.network.HttpErrorCode
import org.kp.m.network.RemoteApiException

fun getEpicAppointmentsHttpError(result: DataResult<*>, context: Context): HttpError {
    // The caller must pass a DataResult.Error whose exception is null or a RemoteApiException, or
    // these casts throw ClassCastException.
    val exception = (result as DataResult.Error).exception as RemoteApiException?
    return if (exception?.remoteApiError?.httpStatusCode == null) {
        HttpError.getHtpErrorWithNoConnection()
    } else {
        HttpError(HttpErrorCode.SYSTEM_ERROR, context.resources.getString(R.string.general_service_error_body))
    }
}
