/*
 * Gson model pairing the messaging info, read from the JSON key
 * "singleBillingOfficeMessagingInfo", with an optional due-date reminder banner.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SingleBillingOffice(
    @SerializedName("singleBillingOfficeMessagingInfo")
    val singleBillingOfficeInfo: SingleBillingOfficeInfo,
    @SerializedName("dueDateReminderBanner")
    val dueDateReminderBanner: DueDateReminderBanner?
)
