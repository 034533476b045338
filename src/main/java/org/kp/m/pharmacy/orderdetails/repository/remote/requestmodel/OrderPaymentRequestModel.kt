/*
 * Body of the order payment PUT, serialized by Gson in OrderPaymentRequest: ccinfo nests CCInfoReq
 * and rxlst holds the RxList entries. With Gson's default settings, the nullable destnhinid and
 * orgordnum keys are left out of the JSON when they are null.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class OrderPaymentRequestModel(
    @SerializedName("destnhinid")
    val destnhinid: String?,
    @SerializedName("destphrmphnbr")
    val destphrmphnbr: String,
    @SerializedName("orgordnum")
    val orgordnum: String?,
    @SerializedName("ccinfo")
    val ccinfo: CCInfoReq,
    @SerializedName("rxlst")
    val rxlst: List<RxList>
)
