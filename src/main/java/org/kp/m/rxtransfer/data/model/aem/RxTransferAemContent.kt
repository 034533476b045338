/*
 * Wraps the RxAemContent object found under the JSON key pharmacyRxTransferContent.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName

data class RxTransferAemContent (
    @SerializedName("pharmacyRxTransferContent")
    val pharmacyRxTransferContent: RxAemContent,
)
