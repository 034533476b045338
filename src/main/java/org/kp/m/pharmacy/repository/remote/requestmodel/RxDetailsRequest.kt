/*
 * Describes one member entry in the mail-order eligibility body: an id type, an id value and that
 * member's prescriptions.
 */
package org.kp.m.pharmacy.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.repository.remote.resquestmodel.RxRequestModel

data class RxDetailsRequest(@field:SerializedName("idType")
                            val idType: String,
                            @field:SerializedName("id")
                            val idValue: String,
                            @field:SerializedName("rxs")
                            val rxRequestModelList: List<RxRequestModel>)
