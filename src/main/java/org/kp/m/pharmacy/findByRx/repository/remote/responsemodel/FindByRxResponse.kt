/*
 * Receives a prescription lookup reply from JSON: the matched prescription info plus two code
 * strings, all nullable so any omitted key is accepted.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxInfo

data class FindByRxResponse(
    @SerializedName("rxInfo")
    val rxInfo: RxInfo?,
    @SerializedName("maxLimitExceededCode")
    val maxLimitExceededCode:String?,
    @SerializedName("invalidInputResponseCode")
    val invalidInputResponseCode:String?
)
