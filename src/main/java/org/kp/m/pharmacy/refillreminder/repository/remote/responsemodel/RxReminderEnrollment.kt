/*
 * Wrapper for the reply's responseStatus. It may be null when the field is absent.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

public data class RxReminderEnrollment @JvmOverloads constructor(

    @SerializedName("responseStatus")
    var responseStatus: ReminderEnrollmentResponseStatus? = null
)
