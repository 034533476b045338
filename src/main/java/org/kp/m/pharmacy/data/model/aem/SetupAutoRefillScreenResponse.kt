/*
 * Holds the display text for a screen as a flat set of nullable strings that Gson fills from one
 * JSON object, with one property per key named in each SerializedName annotation. Nothing here
 * reads, checks or changes the values. The class only carries what was parsed to whatever code
 * shows the screen. The section comments inside the constructor only group the keys for readers.
 * Gson matches properties by key name, so reordering or regrouping them has no effect on parsing.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is a nullable String that defaults to null, so Kotlin also generates a
 * no-argument constructor that Gson can use to build the object. A key that is missing from the
 * JSON, or sent as JSON null, leaves its property null, so each caller must handle null for every
 * label. Gson skips JSON keys that no annotation names. Each SerializedName value must match the
 * JSON key exactly, so renaming a Kotlin property is harmless but editing an annotation string
 * silently leaves that property null. Because this is a data class, two responses with the same
 * strings are equal, and copy can replace single labels, for example in tests.
 */
data class SetupAutoRefillScreenResponse(
    //ScreenTitle
    @SerializedName("cancelButtonTitle") val cancelButtonTitle: String? = null,
    @SerializedName("confirmButtonTitle") val confirmButtonTitle: String? = null,
    @SerializedName("footerDescription") val footerDescription: String? = null,
    @SerializedName("headerDescription") val headerDescription: String? = null,
    @SerializedName("screenTitle") val screenTitle: String? = null,
    @SerializedName("accessibilityTitle") val accessibilityTitle: String? = null,
    //Header
    @SerializedName("moreButtonTitle") val moreButtonTitle: String? = null,
    @SerializedName("moreButtonTitleADA") val moreButtonTitleADA: String? = null,
    @SerializedName("lessButtonTitle") val lessButtonTitle: String? = null,
    @SerializedName("lessButtonTitleADA") val lessButtonTitleADA: String? = null,
    @SerializedName("accessibilityDescription") val accessibilityDescription: String? = null,
    //Drug Header
    @SerializedName("prescriptionHeader") val prescriptionHeader: String? = null,
    @SerializedName("forMemberName") val forMemberName: String? = null,
    @SerializedName("orderShouldArriveBy") val orderShouldArriveBy: String? = null,
    @SerializedName("daysOfSupply") val daysOfSupply: String? = null,
    @SerializedName("estimatedCostTitle") val estimatedCostTitle: String? = null,
    @SerializedName("everyDaysOfSupply") val everyDaysOfSupply: String? = null,

    //Remove button
    @SerializedName("removeButtonTitle") val removeButtonTitle: String? = null,

    //Delivery Section
    @SerializedName("deliveryDetailsHeaderTitle") val deliveryDetailsHeaderTitle: String? = null,
    @SerializedName("defaultAddressBadgeTitle") val defaultAddressBadgeTitle: String? = null,
    @SerializedName("changeDefaultAddressButtonTitle") val changeDefaultAddressButtonTitle: String? = null,
    @SerializedName("setDefaultAddressButtonTitle") val setDefaultAddressButtonTitle: String? = null,
    @SerializedName("deliveryDetailsFooterTitle") val deliveryDetailsFooterTitle: String? = null,
    @SerializedName("deliveryAddressAlertTitle") val deliveryAddressAlertTitle: String? = null,
    @SerializedName("alertIconADA") val alertIconADA: String? = null,
    @SerializedName("deliveryAddressAlertMessage") val deliveryAddressAlertMessage: String? = null,

    //Payment Section
    @SerializedName("paymentCardExpiresText") val paymentCardExpiresText: String? = null,
    @SerializedName("defaultPaymentCardBadgeTitle") val defaultPaymentCardBadgeTitle: String? = null,
    @SerializedName("defaultPaymentCardBadgeTitleADA") val defaultPaymentCardBadgeTitleADA: String? = null,
    @SerializedName("changePaymentMethodButtonTitle") val changePaymentMethodButtonTitle: String? = null,
    @SerializedName("changePaymentMethodButtonTitleADA") val changePaymentMethodButtonTitleADA: String? = null,
    @SerializedName("setPaymentMethodButtonTitle") val setPaymentMethodButtonTitle: String? = null,
    @SerializedName("updatePaymentMethodButtonTitle") val updatePaymentMethodButtonTitle: String? = null,
    @SerializedName("noDefaultPaymentMethodAlertMessage") val noDefaultPaymentMethodAlertMessage: String? = null,
    @SerializedName("paymentMethodExpiredAlertMessage") val paymentMethodExpiredAlertMessage: String? = null,
    @SerializedName("paymentMethodExpireSoonAlertMessage") val paymentMethodExpireSoonAlertMessage: String? = null,
    @SerializedName("noDefaultPaymentAlertTitle") val noDefaultPaymentAlertTitle: String? = null,
    @SerializedName("noDefaultPaymentAlertSubtitle") val noDefaultPaymentAlertSubtitle: String? = null,
    @SerializedName("paymentMethodExpiredAlertTitle") val paymentMethodExpiredAlertTitle: String? = null,
    @SerializedName("paymentMethodExpiredAlertSubtitle") val paymentMethodExpiredAlertSubtitle: String? = null,
    @SerializedName("paymentMethodExpireSoonAlertTitle") val paymentMethodExpireSoonAlertTitle: String? = null,
    @SerializedName("deliveryAddressAlertSubtitle") val deliveryAddressAlertSubtitle: String? = null,
    @SerializedName("paymentTypeHeaderTitle") val paymentTypeHeaderTitle: String? = null,

    //Mobile number header
    @SerializedName("mobileNumberHeaderTitle") val mobileNumberHeaderTitle: String? = null,
    @SerializedName("mobileNumberInfoTitle") val mobileNumberInfoTitle: String? = null,
    @SerializedName("changeMobileNumberButtonTitle") val changeMobileNumberButtonTitle: String? = null,
    @SerializedName("changeMobileNumberButtonTitleADA") val changeMobileNumberButtonTitleADA: String? = null,
    @SerializedName("mobileNumberAlertMessage") val mobileNumberAlertMessage: String? = null,
    @SerializedName("setMobileNumberButtonTitle") val setMobileNumberButtonTitle: String? = null,
    @SerializedName("setMobileNumberButtonTitleADA") val setMobileNumberButtonTitleADA: String? = null,

    //Mobile number footer
    @SerializedName("mobileNumberLegalInfo") val mobileNumberLegalInfo: String? = null,
    @SerializedName("mobileNumberLinks") val mobileNumberLinks: String? = null,
    @SerializedName("mobileNumberLegalInfoADA") val mobileNumberLegalInfoADA: String? = null,
    @SerializedName("mobileNumberLinksADA") val mobileNumberLinksADA: String? = null,
    @SerializedName("termsAndConditionHyperLink") val termsAndConditionHyperLink: String? = null,
    @SerializedName("privacyStatementHyperLink") val privacyStatementHyperLink: String? = null,

    //Mobile number setup popup
    @SerializedName("mobileNumberRequiredAlertTitle") val  mobileNumberRequiredAlertTitle: String? = null,

    //On Auto Refill turn on popup
    @SerializedName("autoRefillTurnedOnRxDetailAlertTitle") val autoRefillTurnedOnRxDetailAlertTitle: String? = null,
    @SerializedName("autoRefillTurnedOnRxDetailAlertSubtitle") val autoRefillTurnedOnRxDetailAlertSubtitle: String? = null,
    @SerializedName("autoRefillTurnedOnMedListAlertTitle") val autoRefillTurnedOnMedListAlertTitle: String? = null,
    @SerializedName("autoRefillTurnedOnMedListAlertSubtitle") val autoRefillTurnedOnMedListAlertSubtitle: String? = null,

    //Estimated charges section
    @SerializedName("estimatedChargesHeaderTitle") val estimatedChargesHeaderTitle: String? = null,
    @SerializedName("estimatedChargesInformation") val estimatedChargesInformation: String? = null,
    @SerializedName("recurringChargesLabel") val recurringChargesLabel: String? = null,
    @SerializedName("shippingHandlingLabel") val shippingHandlingLabel: String? = null,
    @SerializedName("freeLabel") val freeLabel: String? = null,
)
