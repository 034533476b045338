/*
 * Holds the text strings for a prescription details screen as one immutable object that Gson
 * builds from a JSON payload. Each property takes its value from the JSON key named in its
 * SerializedName annotation, so the annotation, not the Kotlin name, decides what is read. Most
 * labels come in pairs: a display string and a second key ending in Ada or ADA. Keys are matched
 * exactly, and the suffix case varies (bannerMessageAda next to notNowTitleADA), so each
 * annotation must keep the spelling the payload uses. The class has no logic of its own; callers
 * only read its properties after parsing.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Several properties have different names from their keys. For example, for
 * {"orderStatusTitle":"Track"}, orderStatusCardTitle becomes "Track", and a key spelled
 * "orderStatusCardTitle" would be ignored. Renaming a property is safe for parsing, but editing an
 * annotation changes the contract. Gson fills the fields by reflection rather than through this
 * constructor, so a missing key leaves its field null even though its type is non-null. Only
 * nextFillDateMessage declares that it may be null. Because this is a data class, equals, hashCode
 * and copy cover every property listed here.
 */
data class PrescriptionDetailsScreenResponse(
    @SerializedName("bannerMessage")
    val bannerMessage: String,
    @SerializedName("bannerMessageAda")
    val bannerMessageAda: String,
    @SerializedName("notNowTitle")
    val notNowTitle: String,
    @SerializedName("notNowTitleADA")
    val notNowTitleADA: String,
    @SerializedName("bannerGoToButton")
    val bannerGoToButton: String,
    @SerializedName("bannerGoToButtonAda")
    val bannerGoToButtonAda: String,
    @SerializedName("reminderText")
    val reminderText: String,
    @SerializedName("reminderTextAda")
    val reminderTextAda: String,
    @SerializedName("manageButton")
    val manageButton: String,
    @SerializedName("manageButtonAda")
    val manageButtonAda: String,
    @SerializedName("disclaimerText")
    val disclaimerText: String,
    @SerializedName("disclaimerTextAda")
    val disclaimerTextAda: String,
    @SerializedName("switchOnADA")
    val switchOnADA: String,
    @SerializedName("switchOffADA")
    val switchOffADA: String,
    @SerializedName("emailTitle")
    val emailTitle: String,
    @SerializedName("emailTitleADA")
    val emailTitleADA: String,
    @SerializedName("textTitle")
    val textTitle: String,
    @SerializedName("textTitleADA")
    val textTitleADA: String,
    @SerializedName("pushTitle")
    val pushTitle: String,
    @SerializedName("pushTitleADA")
    val pushTitleADA: String,
    @SerializedName("textAtTitle")
    val textAtTitle: String,
    @SerializedName("textAtTitleADA")
    val textAtTitleADA: String,
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("screenTitleADA")
    val screenTitleADA: String,
    @SerializedName("infoTitleADA")
    val infoTitleADA: String,
    @SerializedName("expandImageTitle")
    val expandImageTitle: String,
    @SerializedName("expandImageTitleADA")
    val expandImageTitleADA: String,
    @SerializedName("moreRxInfo")
    val moreRxInfo: String,
    @SerializedName("moreRxInfoADA")
    val moreRxInfoADA: String,
    @SerializedName("rxTitle")
    val rxTitle: String,
    @SerializedName("rxTitleADA")
    val rxTitleADA: String,
    @SerializedName("forMemberTitle")
    val forMemberTitle: String,
    @SerializedName("forMemberTitleADA")
    val forMemberTitleADA: String,
    @SerializedName("prescribedByTitle")
    val prescribedByTitle: String,
    @SerializedName("prescribedByTitleADA")
    val prescribedByTitleADA: String,
    @SerializedName("prescribedOnTitle")
    val prescribedOnTitle: String,
    @SerializedName("prescribedOnTitleADA")
    val prescribedOnTitleADA: String,
    @SerializedName("lastCopayTitle")
    val lastCopayTitle: String,
    @SerializedName("instructionsTitle")
    val instructionsTitle: String,
    @SerializedName("instructionsTitleADA")
    val instructionsTitleADA: String,
    @SerializedName("rttTitle")
    val rttTitle: String,
    @SerializedName("rttTitleADA")
    val rttTitleADA: String,
    @SerializedName("lastRefilledOnTitle")
    val lastRefilledOnTitle: String,
    @SerializedName("lastRefilledOnTitleADA")
    val lastRefilledOnTitleADA: String,
    @SerializedName("refilledRemainingTitle")
    val refilledRemainingTitle: String,
    @SerializedName("refilledRemainingTitleADA")
    val refilledRemainingTitleADA: String,
    @SerializedName("managePreferenceButton")
    val managePreferenceButton: String,
    @SerializedName("managePreferenceButtonADA")
    val managePreferenceButtonADA: String,
    @SerializedName("unableToRetrieveTitle")
    val unableToRetrieveTitle: String,
    @SerializedName("asNeeded")
    val asNeeded: String,
    @SerializedName("unableToRetrieveTitleADA")
    val unableToRetrieveTitleADA: String,
    @SerializedName("addToCartButton")
    val addToCartButton: String,
    @SerializedName("addToCartButtonAda")
    val addToCartButtonAda: String,
    @SerializedName("removeFromCart")
    val removeFromCart: String,
    @SerializedName("removeFromCartADA")
    val removeFromCartADA: String,
    @SerializedName("goToCart")
    val goToCart: String,
    @SerializedName("goToCartADA")
    val goToCartADA: String,
    @SerializedName("addToOrderButton")
    val addToOrderButton: String,
    @SerializedName("addToOrderButtonAda")
    val addToOrderButtonAda: String,
    @SerializedName("removeFromOrderButton")
    val removeFromOrderButton: String,
    @SerializedName("removeFromOrderButtonADA")
    val removeFromOrderButtonADA: String,
    @SerializedName("goToCheckoutButton")
    val goToCheckoutButton: String,
    @SerializedName("goToCheckoutButtonADA")
    val goToCheckoutButtonADA: String,
    @SerializedName("drugEncyclopediaTitle")
    val drugEncyclopediaTitle: String,
    @SerializedName("drugEncyclopediaADA")
    val drugEncyclopediaADA: String,
    @SerializedName("rttDisclaimerText")
    val rttDisclaimerText: String,
    @SerializedName("rttDisclaimerTextADA")
    val rttDisclaimerTextADA: String,
    @SerializedName("rttErrorMessage")
    val rttErrorMessage: String,
    @SerializedName("rttErrorMessageADA")
    val rttErrorMessageADA: String,
    @SerializedName("frequency")
    val frequency: String,
    @SerializedName("frequencyADA")
    val frequencyADA: String,
    @SerializedName("frequencyForDay")
    val frequencyForDay: String,
    @SerializedName("frequencyForDayADA")
    val frequencyForDayADA: String,
    @SerializedName("frequencyForWeek")
    val frequencyForWeek: String,
    @SerializedName("frequencyForWeekADA")
    val frequencyForWeekADA: String,
    @SerializedName("frequencyForMultiWeek")
    val frequencyForMultiWeek: String,
    @SerializedName("frequencyForMultiWeekADA")
    val frequencyForMultiWeekADA: String,
    @SerializedName("frequencyForDayWithDates")
    val frequencyForDayWithDates: String,
    @SerializedName("frequencyForDayWithDatesADA")
    val frequencyForDayWithDatesADA: String,
    @SerializedName("frequencyForWeekWithDates")
    val frequencyForWeekWithDates: String,
    @SerializedName("frequencyForWeekWithDatesADA")
    val frequencyForWeekWithDatesADA: String,
    @SerializedName("frequencyForMultiWeekWithDates")
    val frequencyForMultiWeekWithDates: String,
    @SerializedName("frequencyForMultiWeekWithDatesADA")
    val frequencyForMultiWeekWithDatesADA: String,
    @SerializedName("errorADA")
    val errorADA: String,
    @SerializedName("calculateCopayTitle")
    val calculateCopayTitle: String,
    @SerializedName("calculateCopayTitleADA")
    val calculateCopayTitleADA: String,
    @SerializedName("autoRefill")
    val autoRefill: String,
    @SerializedName("autoRefillADA")
    val autoRefillADA: String,
    @SerializedName("turnedOffAutoRefillMessage")
    val turnedOffAutoRefillMessage: String,
    @SerializedName("turnedOffAutoRefillMessageADA")
    val turnedOffAutoRefillMessageADA: String,
    @SerializedName("turnedOnAutoRefillMessage")
    val turnedOnAutoRefillMessage: String,
    @SerializedName("turnedOnAutoRefillMessageADA")
    val turnedOnAutoRefillMessageADA: String,
    @SerializedName("updateMyNumber")
    val updateMyNumber: String,
    @SerializedName("updateMyNumberADA")
    val updateMyNumberADA: String,
    @SerializedName("autoRefillDisclaimerMessage")
    val autoRefillDisclaimerMessage: String,
    @SerializedName("autoRefillDisclaimerMessageADA")
    val autoRefillDisclaimerMessageADA: String,
    @SerializedName("badgeTitle")
    val badgeTitle: String,
    @SerializedName("orderStatusTitle")
    val orderStatusCardTitle: String,
    @SerializedName("orderStatusTackLinkLabel")
    val orderStatusTackLinkLabel: String,
    @SerializedName("orderStatusInfoIconADA")
    val orderStatusPrescriptionInfoIconAda: String,
    @SerializedName("estimateCostTitle")
    val estimateCostTitle: String,
    @SerializedName("orderPrescriptionTitle")
    val orderPrescriptionTitle: String,
    @SerializedName("prescriptionLastPaidCost")
    val estimateCostLastPaidCost: String,
    @SerializedName("mailFreeShippingLabel")
    val estimateCostMailOrderFreeShippingLabel: String,
    @SerializedName("prescriptionPharmacyPickUpLabel")
    val estimateCostPharmacyPickUpLabel: String,
    @SerializedName("estimatedCostInfoErrorIconADA")
    val estimatedCostInfoIconADA: String,
    @SerializedName("freeShippingPharmacyPickOrderCostFormat")
    val estimatedCostMailPharmacyPickOrderCost: String,
    @SerializedName("drugEncyclopediaLinkText")
    val drugEncyclopediaLinkText: String,
    @SerializedName("eligibleForAutoRefillBadge")
    val eligibleForAutoRefillBadge: String,
    @SerializedName("eligibleForAutoRefillBadgeADA")
    val eligibleForAutoRefillBadgeADA: String,
    @SerializedName("learnMoreAutoRefillLink")
    val learnMoreAutoRefillLink: String,
    @SerializedName("learnMoreAutoRefillLinkADA")
    val learnMoreAutoRefillLinkADA: String,
    @SerializedName("prescriptionDeliveredInfo")
    val prescriptionDeliveredInfo: String,
    @SerializedName("prescriptionDeliveredInfoADA")
    val prescriptionDeliveredInfoADA: String,
    @SerializedName("amountOptionsHeader")
    val amountOptionsHeader: String,
    @SerializedName("daysOfSupplyQty")
    val daysOfSupplyQty: String,
    @SerializedName("estimatedCostQty")
    val estimatedCostQty: String,
    @SerializedName("quantity")
    val quantity: String,
    @SerializedName("daysOfSupplyQtySelectedADA")
    val daysOfSupplyQtySelectedADA: String,
    @SerializedName("daysOfSupplyQtyNotSelectedADA")
    val daysOfSupplyQtyNotSelectedADA: String,
    @SerializedName("daySupplyQty365Message")
    val daysOfSupplyQty365Message: String,
    @SerializedName("daySupplyQty365LinkText")
    val daysOfSupplyQty365LinkText: String,
    @SerializedName("saveNewSelectionButton")
    val saveNewSelectionButton: String,
    @SerializedName("saveNewSelectionButtonADA")
    val saveNewSelectionButtonADA: String,
    @SerializedName("setUpAutoRefill")
    val setUpAutoRefill: String,
    @SerializedName("stopAutoRefill")
    val stopAutoRefill: String,
    @SerializedName("nextFillDateMessage")
    val nextFillDateMessage: String?,
    @SerializedName("autoRefillTurnedOnAlertTitle")
    val autoRefillTurnedOnAlertTitle: String,
    @SerializedName("autoRefillTurnedOnAlertSubtitle")
    val autoRefillTurnedOnAlertSubtitle: String,
    @SerializedName("autoRefillTurnedOffAlertTitle")
    val autoRefillTurnedOffAlertTitle: String,
    @SerializedName("autoRefillTurnedOffAlertSubtitle")
    val autoRefillTurnedOffAlertSubtitle: String,
    @SerializedName("onLabel")
    val onLabel: String,
    @SerializedName("autoRefillOnADA")
    val autoRefillOnADA: String,
    @SerializedName("oneYearSupplyLinkText")
    val oneYearSupplyLinkText: String,
    @SerializedName("rxRarMessage")
    val rxRarMessage: String
)
