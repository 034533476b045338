/*
 * Error response wrapper whose fault defaults to an empty Fault.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MessageApiErrorFaultResponse(
        @SerializedName("fault")
        val fault: Fault? = Fault()
)
