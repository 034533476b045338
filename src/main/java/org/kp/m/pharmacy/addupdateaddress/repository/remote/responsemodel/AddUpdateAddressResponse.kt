/*
 * Holds the Gson-parsed result of an add or update address call: flags for validation, suggestion
 * and update success, an optional corrected address, optional validation messages and a label.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AddUpdateAddressResponse(
    @SerializedName("suggestedAddress")
    val suggestedAddress: Boolean,
    @SerializedName("validatedAddress")
    val validatedAddress: ValidatedAddress2?,
    @SerializedName("isValidated")
    val isValidated: Boolean,
    @SerializedName("isUpdateSuccess")
    val isUpdateSuccess: Boolean,
    @SerializedName("validationMsgs")
    val validationMsgs: List<String>?,
    @SerializedName("label")
    val label: String
)
