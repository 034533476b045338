/*
 * Holds the order confirmation screen's text, which Gson builds from a JSON object by matching
 * each SerializedName key to a property. Most visible strings have a sibling property ending in
 * ADA or Ada, or named AccessibilityLabel, that holds the matching accessibility label. The groups
 * cover notification channel titles and links, pickup and delivery date lines, the multiple-orders
 * notice, the auto-refill banners, and mobile number entry messages. There is no logic here, so
 * screens read these properties directly and decide which to show. One example is the
 * single-prescription versus multiple-prescription title or subtitle.
 */
package org.kp.m.pharmacy.data.aem

import com.google.gson.annotations.SerializedName

/**
 * The annotation turns off the maximum line length check for this declaration only. Some Kotlin
 * names differ from their JSON keys: notNowADA fills notNowAccessibilityLabel and pickUpAtPharmacy
 * fills defaultPickUpAtPharmacy. Renaming a property is therefore separate from changing the key
 * it reads, and only editing the SerializedName string changes the key. Gson sets fields by
 * reflection, and this class has no no-argument constructor. A key absent from the payload can
 * therefore leave its property null at runtime even though every type here is a non-null String.
 */
@Suppress("MaxLineLength")
data class OrderConfirmationAemContent(
    @SerializedName(value = "goToProfileSettingsDisplayText")
    val goToProfileSettingsDisplayText: String,

    @SerializedName(value = "notNowADA")
    val notNowAccessibilityLabel: String,

    @SerializedName(value = "approvalPendingText")
    val approvalPendingText: String,

    @SerializedName(value = "notNowDisplayText")
    val notNowDisplayText: String,

    @SerializedName(value = "notificationADA")
    val notificationAccessibilityLabel: String,

    @SerializedName(value = "goToProfileSettingsADA")
    val goToProfileSettingsAccessibilityLabel: String,

    @SerializedName(value = "approvalPendingADA")
    val approvalPendingAccessibilityLabel: String,

    @SerializedName(value = "notificationDisplayText")
    val notificationDisplayText: String,

    @SerializedName("pickUpAtDate")
    val pickUpAtDate: String,

    @SerializedName("pickUpAtPharmacy")
    val defaultPickUpAtPharmacy: String,

    @SerializedName("promiseTimeAlertMessage")
    val promiseTimeAlertMessage: String,

    @SerializedName("deliveryTimeText")
    val deliveryTimeText :String,

    @SerializedName(value = "notificationUpdatesStatus")
    val notificationUpdatesStatus: String,

    @SerializedName(value = "manageNotificationsLinkText")
    val manageNotificationsLinkText: String,

    @SerializedName(value = "manageNotificationsLinkAda")
    val manageNotificationsLinkAccessibilityLabel: String,

    @SerializedName(value = "notificationMessage")
    val notificationMessage: String,

    @SerializedName(value = "notificationMessageADA")
    val notificationMessageADA: String,

    @SerializedName(value = "manageNotification")
    val manageNotification: String,

    @SerializedName(value = "manageNotificationADA")
    val manageNotificationADA: String,

    @SerializedName(value = "emailTitle")
    val emailTitle: String,

    @SerializedName(value = "emailTitleADA")
    val emailTitleADA: String,

    @SerializedName(value = "textTitle")
    val textTitle: String,

    @SerializedName(value = "textTitleADA")
    val textTitleADA: String,

    @SerializedName(value = "textAtTitle")
    val textAtTitle: String,

    @SerializedName(value = "textAtTitleADA")
    val textAtTitleADA: String,

    @SerializedName(value = "pushTitle")
    val pushTitle: String,

    @SerializedName(value = "pushTitleADA")
    val pushTitleADA: String,

    @SerializedName(value = "goToNotifications")
    val goToNotifications: String,

    @SerializedName(value = "goToNotificationsADA")
    val goToNotificationsADA: String,

    @SerializedName("prescriptionSubmittedTitle")
    val prescriptionSubmittedTitle: String,

    @SerializedName("multiplePrescriptionSubmittedTitle")
    val multiplePrescriptionSubmittedTitle: String,

    @SerializedName("mailOrderDeliveryDate")
    val mailOrderDeliveryDate: String,

    @SerializedName("sameDayDeliveryDateTime")
    val sameDayDeliveryDateTime: String,

    @SerializedName("nextDayDeliveryDateTime")
    val nextDayDeliveryDateTime: String,

    @SerializedName("goToOrderDetailsButtonTitle")
    val goToOrderDetailsButtonTitle: String,

    @SerializedName("pickUpOrderDeliveryDateTime")
    val pickUpOrderDeliveryDateTime: String,

    @SerializedName("orderConfirmationTitle")
    val orderConfirmationTitle: String,

    @SerializedName("returnToPharmacyButtonTitle")
    val returnToPharmacyButtonTitle: String,

    @SerializedName("returnToPharmacyButtonADA")
    val returnToPharmacyButtonADA: String,

    @SerializedName("orderConfirmationManageNotification")
    val orderConfirmationManageNotification: String,

    @SerializedName("orderConfirmationManageNotificationADA")
    val orderConfirmationManageNotificationADA: String,
    @SerializedName("multipleOrdersNoticeTitle")
    val multipleOrdersNoticeTitle: String,
    @SerializedName("multipleOrdersNoticeSubtitle")
    val multipleOrdersNoticeSubtitle: String,
    @SerializedName("multipleOrdersNoticeADA")
    val multipleOrdersNoticeADA: String,

    @SerializedName(value = "autoRefillBannerTitle")
    val autoRefillBannerTitle: String,

    @SerializedName(value = "autoRefillBannerSubTitle")
    val autoRefillBannerSubTitle: String,

    @SerializedName(value = "autoRefillBannerSubTitleForMultiRxs")
    val autoRefillBannerSubTitleForMultiRxs: String,

    @SerializedName(value = "turnOnAutoRefillButton")
    val turnOnAutoRefillButton: String,

    @SerializedName(value = "turnOnAutoRefillButtonAda")
    val turnOnAutoRefillButtonAda: String,

    @SerializedName(value = "mobileNumberTitle")
    val mobileNumberTitle: String,

    @SerializedName(value = "mobileNumberErrorMessage")
    val mobileNumberErrorMessage: String,

    @SerializedName(value = "mobileNumberErrorMessageIconAda")
    val mobileNumberErrorMessageIconAda: String,

    @SerializedName(value = "close")
    val close: String,

    @SerializedName(value = "closeAda")
    val closeAda: String,

    @SerializedName(value = "clearAda")
    val clearAda: String,

    @SerializedName(value = "counterTextAda")
    val counterTextAda: String,
    @SerializedName(value = "setupAutoRefillBannerTitle")
    val setupAutoRefillBannerTitle: String,

    @SerializedName(value = "setupAutoRefillBannerSubTitle")
    val setupAutoRefillBannerSubTitle: String,

    @SerializedName(value = "setupAutoRefillBannerSubTitleForMultiRx")
    val setupAutoRefillBannerSubTitleForMultiRx: String,

    @SerializedName(value = "learnMoreAboutButtonTitle")
    val learnMoreAboutButtonTitle: String,

    @SerializedName(value = "setupAutoRefillButtonTitle")
    val setupAutoRefillButtonTitle: String,

    @SerializedName(value = "notThanksButtonTitle")
    val notThanksButtonTitle: String
)
