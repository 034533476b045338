/*
 * Shares TransferPrescription's shape: complete and skipped use TaskComplete, inComplete uses
 * TaskInComplete, and both buttons are private.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ViewBenefitSummary(
    @SerializedName("button") private val button: Button,
    @SerializedName("button2") private val buttonTwo: Button,
    @SerializedName("complete") val complete: TaskComplete,
    @SerializedName("inComplete") val inComplete: TaskInComplete,
    @SerializedName("skipped") val skipped: TaskComplete
)
