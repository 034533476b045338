/*
 * Supplies a log message, built when invoked, that renders the response's appointment as text.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse

class AppointmentLogger(private val setup: AppointmentResponse) : () -> String {
    override fun invoke(): String {
        return "${setup.appointment}"
    }
}
