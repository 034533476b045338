/*
 * One rxInfo entry that pairs an identifier type and value with its prescriptions; the list is
 * serialized under the key rxList.
 */
package org.kp.m.pharmacy.repository.remote.resquestmodel

import com.google.gson.annotations.SerializedName

data class RxInfoRequest(
    @SerializedName("idType")
    val idType: String,
    @SerializedName("idValue")
    val idValue: String,
    @SerializedName("rxList")
    val rxRequestModelList: List<RxRequestModel>
)
