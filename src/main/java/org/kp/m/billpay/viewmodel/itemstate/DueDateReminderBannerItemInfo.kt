/*
 * Holds the show flag and texts for a due-date reminder banner.
 */
package org.kp.m.billpay.viewmodel.itemstate

data class DueDateReminderBannerItemInfo(
    val showBanner: Boolean = false,
    val bannerHeader: String = "",
    val bannerDescription: String = "",
    val actionTitle: String = ""
)
