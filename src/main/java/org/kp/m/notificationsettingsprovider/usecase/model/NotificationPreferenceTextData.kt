/*
 * Holds display titles for email, text with and without phone number, and push channels, each
 * paired with an ADA variant.
 */
package org.kp.m.notificationsettingsprovider.usecase.model

data class NotificationPreferenceTextData(
    val emailTitle: String = "",
    val emailTitleADA: String = "",
    val textWithPhoneNumberTitle: String = "",
    val textWithPhoneNumberTitleADA: String = "",
    val pushTitle: String = "",
    val pushTitleADA: String = "",
    val textWithoutPhoneNumberTitle: String = "",
    val textWithoutPhoneNumberTitleADA: String = ""
)
