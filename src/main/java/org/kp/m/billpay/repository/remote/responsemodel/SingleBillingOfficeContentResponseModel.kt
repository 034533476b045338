/*
 * Gson root wrapper for the content payload, whose single object sits under the capitalised key
 * "SingleBillingOffice".
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SingleBillingOfficeContentResponseModel(
        @SerializedName("SingleBillingOffice")
        val singleBillingOffice: SingleBillingOffice
)
