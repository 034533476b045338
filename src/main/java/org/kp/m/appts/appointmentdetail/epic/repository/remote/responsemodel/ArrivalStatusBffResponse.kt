package org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
* { "arrivalStatus": true, "messageStatus": "", "messageCode": "", "messageDesc": "" }
*
*/
data class ArrivalStatusBffResponse(@SerializedName("arrivalStatus") val arrivalStatus: Boolean? = null,
                                    @SerializedName("messageStatus") val messageStatus: String? = null,
                                    @SerializedName("messageCode") val messageCode: String? = null,
                                    @SerializedName("messageDesc") val messageDesc: String? = null)
