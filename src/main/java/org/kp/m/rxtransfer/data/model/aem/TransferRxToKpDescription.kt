/*
 * Holds one description and its descriptionADA counterpart. Both default to null, so Gson leaves a
 * missing key null.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName

data class TransferRxToKpDescription(
    @SerializedName("description")
    val description:String?=null,
    @SerializedName("descriptionADA")
    val descriptionADA:String?=null

)
