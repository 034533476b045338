/*
 * Groups a task's content by state: complete and skipped share the TaskComplete shape, while
 * inComplete uses TaskInComplete.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * button2 maps to buttonTwo; both button properties are private.
 */
data class TransferPrescription(
    @SerializedName("button") private val button: Button,
    @SerializedName("button2") private val buttonTwo: Button,
    @SerializedName("complete") val complete: TaskComplete,
    @SerializedName("inComplete") val inComplete: TaskInComplete,
    @SerializedName("skipped") val skipped: TaskComplete
)
