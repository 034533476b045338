/*
 * Holds the single isDeleteSuccess flag that Gson reads from a delete address reply.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DeleteAddressResponse(
    @SerializedName("isDeleteSuccess")
    val isDeleteSuccess: Boolean
)
