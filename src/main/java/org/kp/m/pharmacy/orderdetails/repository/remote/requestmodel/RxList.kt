/*
 * Pairs an idType and idValue with the kprxnum strings, which are sent as a JSON array inside the
 * payment request's rxlst.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class RxList(
    @SerializedName("idType")
    val idType: String,
    @SerializedName("idValue")
    val idValue: String,
    @SerializedName("kprxnum")
    val kprxnum: List<String>
)
