/*
 * Top-level JSON body of the add/update call. The addressInfos key holds a single AddressInfo
 * object, not a list.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class AddUpdateAddressRequestModel(
    @SerializedName("crudType")
    private val crudType: String? = null,
    @SerializedName("isValidationRequired")
    private val isValidationRequired: Boolean = false,
    @SerializedName("addressInfos")
    private val addressInfos: AddressInfo? = null
)
