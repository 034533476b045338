/*
 * Holds a transfer screen's title, close-button text and descriptions from JSON. Every parameter
 * has a default, so a missing key leaves null or an empty list.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName

data class RxTransferToKpAemContent (
    @SerializedName("closeButtonTitle")
    val closeButtonTitle: String? = null,
    @SerializedName("screenTitle")
    val screenTitle: String? = null,
    @SerializedName("screenTitleAccessLabel")
    val screenTitleAccessLabel: String? = null,
    @SerializedName("transferRxToKpDescriptionList")
    val transferRxToKpDescriptionList: ArrayList<TransferRxToKpDescription> = arrayListOf()
)
