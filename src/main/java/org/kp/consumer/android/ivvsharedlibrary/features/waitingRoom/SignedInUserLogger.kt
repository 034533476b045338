/*
 * Formats the signed-in user's name and role from the response as name--role when invoked, for
 * logging.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import org.kp.consumer.android.ivvsharedlibrary.api.response.AppointmentResponse

class SignedInUserLogger(private val setup: AppointmentResponse) : () -> String {

    override fun invoke(): String {
        return "${setup.signedInUser.name}--${setup.signedInUser.role}"
    }
}
