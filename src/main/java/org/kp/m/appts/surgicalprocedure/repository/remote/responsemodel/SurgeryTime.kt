package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*This class contains all the surgery details with time model*/
data class SurgeryTime(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("adaInformation") val adaInformation: String? = null,
    @SerializedName("surgeryDateLabel") val surgeryDateLabel: String? = null,
    @SerializedName("arriavalTimeLabel") val arriavalTimeLabel: String? = null,
    @SerializedName("surgeryTimeLabel") val surgeryTimeLabel: String? = null,
    @SerializedName("within48Hours") val within48Hours: Within48Hours? = Within48Hours()
)
