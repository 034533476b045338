/*
 * Generic key and value pair of nullable strings, each of which is null when its JSON key is
 * absent.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class RxCustomIndicators(
    @SerializedName(value = "key")
    var key: String? = null,
    @SerializedName(value = "value")
    var value: String? = null
)
