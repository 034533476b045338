/*
 * Holds visibility and texts for a single billing office message.
 */
package org.kp.m.billpay.viewmodel.itemstate

data class SingleBillingOfficeMessagingItemInfo(
    val isVisible: Boolean = false,
    val infoHeader: String = "",
    val infoDescription: String = ""
)
