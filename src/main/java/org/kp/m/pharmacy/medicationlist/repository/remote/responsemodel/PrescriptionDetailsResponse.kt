/*
 * Top-level response whose one field comes from the capitalized JSON key "Prescriptions". Gson
 * matches keys case-sensitively.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PrescriptionDetailsResponse(
    @SerializedName(value = "Prescriptions")
    var prescriptions: Prescriptions
)
