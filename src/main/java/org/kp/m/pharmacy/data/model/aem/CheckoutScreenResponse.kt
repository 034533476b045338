/*
 * Holds the display text for the pharmacy checkout and review-order screen, as parsed from a JSON
 * document. Each constructor property is tied to one JSON key by Gson's `@SerializedName`, so Gson
 * maps by that string and not by the Kotlin property name. The class contains no logic: code that
 * builds the screen reads the strings it needs straight from an instance. Properties typed
 * `String?` may be absent, and callers must handle null for them. Properties typed `String` are
 * declared as always present.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class CheckoutScreenResponse(
    @SerializedName("accessibilityDescription")
    val accessibilityDescription: String,
    @SerializedName("accessibilityTitle")
    val accessibilityTitle: String,
    @SerializedName("addMorePrescriptionTitle")
    val addMorePrescriptionTitle: String,
    @SerializedName("addMorePrescriptionTitleADA")
    val addMorePrescriptionTitleADA: String,
    @SerializedName("addSpecialInstructionButton")
    val addSpecialInstructionButton: String,
    @SerializedName("attentionADA")
    val attentionADA: String,
    @SerializedName("cancelADA")
    val cancelADA: String,
    @SerializedName("cancelAlertDesc")
    val cancelAlertDesc: String,
    @SerializedName("cancelAlertNoTitle")
    val cancelAlertNoTitle: String,
    @SerializedName("cancelAlertNoTitleADA")
    val cancelAlertNoTitleADA: String,
    @SerializedName("cancelAlertTitle")
    val cancelAlertTitle: String,
    @SerializedName("cancelAlertYesTitle")
    val cancelAlertYesTitle: String,
    @SerializedName("cancelAlertYesTitleADA")
    val cancelAlertYesTitleADA: String,
    @SerializedName("cancelButtonTitle")
    val cancelButtonTitle: String,
    @SerializedName("cancelButtonTitleADA")
    val cancelButtonTitleADA: String,
    @SerializedName("changeDeliveryAddressADA")
    val changeDeliveryAddressADA: String,
    @SerializedName("changeDeliveryAddressButton")
    val changeDeliveryAddressButton: String,
    @SerializedName("contactInfoHeader")
    val contactInfoHeader: String,
    @SerializedName("continueShoppingButton")
    val continueShoppingButton: String,
    @SerializedName("continueShoppingButtonADA")
    val continueShoppingButtonADA: String,
    @SerializedName("dayTimePhone")
    val dayTimePhone: String,
    @SerializedName("defaultBadgeTitle")
    val defaultBadgeTitle: String,
    @SerializedName("deliveryAddressBannerDescription")
    val deliveryAddressBannerDescription: String,
    @SerializedName("deliveryAddressBannerHeader")
    val deliveryAddressBannerHeader: String,
    @SerializedName("deliveryDetailsHeader")
    val deliveryDetailsHeader: String,
    @SerializedName("deliveryMethodTitle")
    val deliveryMethodTitle: String,
    @SerializedName("editSpecialInstructionButton")
    val editSpecialInstructionButton: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("emptyCartBannerErrorDesc")
    val emptyCartBannerErrorDesc: String,
    @SerializedName("emptyCartBannerErrorHeader")
    val emptyCartBannerErrorHeader: String,
    @SerializedName("emptyCartErrorDesc")
    val emptyCartErrorDesc: String,
    @SerializedName("ErrorIconADA")
    val errorIconADA: String,
    @SerializedName("estimatedTotalTitle")
    val estimatedTotalTitle: String,
    @SerializedName("eveningPhone")
    val eveningPhone: String,
    @SerializedName("forMemberTitle")
    val forMemberTitle: String,
    @SerializedName("freeShippingDescription")
    val freeShippingDescription: String,
    @SerializedName("freeShippingTitle")
    val freeShippingTitle: String,
    @SerializedName("freeTitle")
    val freeTitle: String,
    @SerializedName("itemsTitle")
    val itemsTitle: String,
    @SerializedName("lastCopayTitle")
    val lastCopayTitle: String,
    @SerializedName("lastCopayTitleADA")
    val lastCopayTitleADA: String,
    @SerializedName("lastRefilledDateNAError")
    val lastRefilledDateNAError: String,
    @SerializedName("lastRefilledDateNAErrorADA")
    val lastRefilledDateNAErrorADA: String,
    @SerializedName("lastRefilledOnTitle")
    val lastRefilledOnTitle: String,
    @SerializedName("lessButtonTitle")
    val lessButtonTitle: String,
    @SerializedName("lessButtonTitleADA")
    val lessButtonTitleADA: String,
    @SerializedName("manageShippingButtonTitle")
    val manageShippingButtonTitle: String,
    @SerializedName("manageShippingButtonTitleADA")
    val manageShippingButtonTitleADA: String,
    @SerializedName("mobilePhone")
    val mobilePhone: String,
    @SerializedName("moreButtonTitle")
    val moreButtonTitle: String,
    @SerializedName("moreButtonTitleADA")
    val moreButtonTitleADA: String,
    @SerializedName("nddNotAvailableError")
    val nddNotAvailableError: String,
    @SerializedName("nextDayDeliveryDesc")
    val nextDayDeliveryDesc: String,
    @SerializedName("nextDayDeliveryTitle")
    val nextDayDeliveryTitle: String,
    @SerializedName("noDeliveryAddressError")
    val noDeliveryAddressError: String,
    @SerializedName("noSystemAccessError")
    val noSystemAccessError: String,
    @SerializedName("noneTitle")
    val noneTitle: String,
    @SerializedName("outOfStateErrorBannerDesc")
    val outOfStateErrorBannerDesc: String,
    @SerializedName("outOfStateErrorBannerHeader")
    val outOfStateErrorBannerHeader: String,
    @SerializedName("pickUpOnlyError")
    val pickUpOnlyError: String,
    @SerializedName("pickupButtonTitle")
    val pickupButtonTitle: String,
    @SerializedName("prescriptionCellHeader")
    val prescriptionCellHeader: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("quantityTitle")
    val quantityTitle: String,
    @SerializedName("quantityTitleADA")
    val quantityTitleADA: String,
    @SerializedName("removeButtonTitle")
    val removeButtonTitle: String,
    @SerializedName("removeButtonTitleADA")
    val removeButtonTitleADA: String,
    @SerializedName("reviewOrderScreenTitle")
    val reviewOrderScreenTitle: String,
    @SerializedName("rxNotEligibleForNDDError")
    val rxNotEligibleForNDDError: String,
    @SerializedName("rxNotEligibleForSDDError")
    val rxNotEligibleForSDDError: String,
    @SerializedName("rxPickupOnlyBannerDesc")
    val rxPickupOnlyBannerDesc: String,
    @SerializedName("rxPickupOnlyBannerHeader")
    val rxPickupOnlyBannerHeader: String,
    @SerializedName("rxPickupOnlyBannerHeaderType")
    val rxPickupOnlyBannerHeaderType: String,
    @SerializedName("sameDayDeliveryTimeHeader")
    val sameDayDeliveryTimeHeader: String,
    @SerializedName("sameDayDeliveryTimeHeaderADA")
    val sameDayDeliveryTimeHeaderADA: String,
    @SerializedName("sameDayDeliveryTitle")
    val sameDayDeliveryTitle: String,
    @SerializedName("sddNotAvailableError")
    val sddNotAvailableError: String,
    @SerializedName("selectAddressButton")
    val selectAddressButton: String,
    @SerializedName("selectAddressButtonADA")
    val selectAddressButtonADA: String,
    @SerializedName("selectedFreeShippingADA")
    val selectedFreeShippingADA: String,
    @SerializedName("selectedNextDayDeliveryADA")
    val selectedNextDayDeliveryADA: String,
    @SerializedName("selectedPickupButtonTitle")
    val selectedPickupButtonTitle: String,
    @SerializedName("selectedSameDayDeliveryADA")
    val selectedSameDayDeliveryADA: String,
    @SerializedName("selectedSameDayDeliveryDesc")
    val selectedSameDayDeliveryDesc: String,
    @SerializedName("selectedShippingButtonTitleADA")
    val selectedShippingButtonTitleADA: String,
    @SerializedName("shippingAddressHeader")
    val shippingAddressHeader: String,
    @SerializedName("shippingAndHandlingTitle")
    val shippingAndHandlingTitle: String,
    @SerializedName("shippingButtonTitle")
    val shippingButtonTitle: String,
    @SerializedName("specialInstructionTitle")
    val specialInstructionTitle: String,
    @SerializedName("submitButtonADA")
    val submitButtonADA: String,
    @SerializedName("submitButtonTitle")
    val submitButtonTitle: String,
    @SerializedName("totalTitle")
    val totalTitle: String,
    @SerializedName("unSelectedPickupButtonTitle")
    val unSelectedPickupButtonTitle: String,
    @SerializedName("unSelectedShippingButtonTitleADA")
    val unSelectedShippingButtonTitleADA: String,
    @SerializedName("unableToRetrieveTitle")
    val unableToRetrieveTitle: String,
    @SerializedName("unableToRetrieveTitleADA")
    val unableToRetrieveTitleADA: String,
    @SerializedName("unselectedDeliveryTimeError")
    val unselectedDeliveryTimeError: String,
    @SerializedName("unselectedDeliveryTimeErrorDesc")
    val unselectedDeliveryTimeErrorDesc: String,
    @SerializedName("unselectedFreeShippingADA")
    val unselectedFreeShippingADA: String,
    @SerializedName("unselectedNextDayDeliveryADA")
    val unselectedNextDayDeliveryADA: String,
    @SerializedName("unselectedSameDayDeliveryADA")
    val unselectedSameDayDeliveryADA: String,
    @SerializedName("unselectedSameDayDeliveryDesc")
    val unselectedSameDayDeliveryDesc: String,
    @SerializedName("updateContactButton")
    val updateContactButton: String,
    @SerializedName("updateContactButtonADA")
    val updateContactButtonADA: String,
    @SerializedName("estimateDisclaimer")
    val estimateDisclaimer: String?,
    @SerializedName("mediCalShippingDisclaimer")
    val mediCalException: String,
    @SerializedName("mediCalShippingDisclaimerADA")
    val mediCalExceptionAda: String,
    @SerializedName("primaryPhone")
    val primaryPhone: String?,
    @SerializedName("secondaryPhone")
    val secondaryPhone: String?,
    @SerializedName("phoneNumberMissing")
    val phoneNumberMissing: String?,
    @SerializedName("emailMissing")
    val emailMissing: String?,
    @SerializedName("contactInfoErrorBannerTitle")
    val contactInfoErrorBannerTitle: String?,
    @SerializedName("contactInfoErrorBannerDesc")
    val contactInfoErrorBannerDesc: String?,
    //HPA Related Contents
    @SerializedName("hpaBalanceLabel")
    val hpaBalanceLabel: String,
    @SerializedName("hpaBalanceLabelADA")
    val hpaBalanceLabelADA: String,
    @SerializedName("hpaBalanceInfo1")
    val hpaBalanceInfo1: String,
    @SerializedName("hpaBalanceInfo1ADA")
    val hpaBalanceInfo1ADA: String,
    @SerializedName("hpaBalanceInfo2")
    val hpaBalanceInfo2: String,
    @SerializedName("hpaBalanceInfo2ADA")
    val hpaBalanceInfo2ADA: String,
    @SerializedName("hpaPaymentMessage")
    val hpaPaymentMessage: String,
    @SerializedName("hpaPaymentMessageADA")
    val hpaPaymentMessageADA: String,
    @SerializedName("zipCodeInfoMissing")
    val zipCodeInfoMissing: String,
    @SerializedName("zipCodeInfoMissingADA")
    val zipCodeInfoMissingADA: String,
    @SerializedName("paymentInfoExpired")
    val paymentInfoExpired: String,
    @SerializedName("paymentInfoExpiredADA")
    val paymentInfoExpiredADA: String,
    @SerializedName("addPaymentButton")
    val addPaymentMethodButtonTitle: String,
    @SerializedName("addPaymentButtonADA")
    val addPaymentMethodButtonTitleADA: String,
    @SerializedName("selectPaymentButton")
    val selectPaymentMethodButtonTitle: String,
    @SerializedName("selectPaymentButtonADA")
    val selectPaymentMethodButtonTitleADA: String,
    @SerializedName("addPaymentBannerErrorHeader")
    val addPaymentBannerErrorHeader: String,
    @SerializedName("selectPaymentBannerErrorHeader")
    val selectPaymentBannerErrorHeader: String,
    @SerializedName("addPaymentBannerErrorDesc")
    val addPaymentBannerDesc: String,
    @SerializedName("selectPaymentBannerErrorDesc")
    val selectPaymentBannerDesc: String,
    @SerializedName("paymentMethodType")
    val paymentMethodType: String,
    @SerializedName("badgeDefaultPayment")
    val badgeDefaultPayment: String,
    @SerializedName("noDefaultCardError")
    val noDefaultCardError: String,
    @SerializedName("paymentMethodTitle")
    val paymentMethodTitle: String,
    @SerializedName("addOrSelectPaymentAddressErrorTitle")
    val addOrSelectPaymentAddressErrorTitle: String,
    @SerializedName("addOrSelectPaymentAddressErrorDesc")
    val addOrSelectPaymentAddressErrorDesc: String,
    @SerializedName("unavailableAtThisTime")
    val unavailableAtThisTime: String,
    @SerializedName("zipCodeRequiredDesc")
    val zipMissingPaymentBannerDesc: String,
    @SerializedName("cardExpiredDesc")
    val cardExpiredPaymentBannerDesc: String,
    @SerializedName("updatePaymentButton")
    val updatePaymentMethodButtonTitle: String,
    @SerializedName("defaultPaymentBadge")
    val defaultPaymentBadge: String,
    @SerializedName("cardExpiredTitle")
    val cardExpiredTitle: String,
    @SerializedName("zipCodeRequiredTitle")
    val zipCodeRequiredTitle: String,
    @SerializedName("updatePaymentButtonADA")
    val updatePaymentButtonADA: String,
    @SerializedName("expiryDateTitle")
    val expiryDateTitle: String,
    @SerializedName("zipCodeMissingErrorText")
    val zipCodeMissingErrorText: String,
    @SerializedName("cardExpiredErrorText")
    val cardExpiredErrorText: String,
    @SerializedName("pharmacyTitle")
    val pharmacyTitle: String?,
    @SerializedName("addressTitle")
    val addressTitle: String?,
    @SerializedName("hoursTitle")
    val hoursTitle: String?,
    @SerializedName("defaultPharmacy")
    val defaultPharmacy: String?,
    @SerializedName("choosePharmacyButtonText")
    val choosePharmacyButtonText: String?,
    @SerializedName("choosePharmacyButtonADA")
    val choosePharmacyButtonADA: String?,
    @SerializedName("pickUpOptionTitle")
    val pickUpOptionTitle: String,
    @SerializedName("standardPickUpTitle")
    val standardPickUpTitle: String?,
    @SerializedName("standardPickUpADA")
    val standardPickUpADA: String?,
    @SerializedName("standardExpectedTime")
    val standardExpectedTime: String?,
    @SerializedName("priorityPickUpTitle")
    val priorityPickUpTitle: String?,
    @SerializedName("priorityPickUpADA")
    val priorityPickUpADA: String?,
    @SerializedName("priorityExpectedTime")
    val priorityExpectedTime: String?,
    @SerializedName("noPharmacyErrorText")
    val noPharmacyErrorText: String?,
    @SerializedName("noPharmacyBannerTitle")
    val noPharmacyBannerTitle: String?,
    @SerializedName("noPharmacyBannerDesc")
    val noPharmacyBannerDesc: String?,
    @SerializedName("findPharmacyButtonText")
    val findPharmacyButtonText: String?,
    @SerializedName("findPharmacyButtonADA")
    val findPharmacyButtonADA: String?,
    @SerializedName("defaultPharmacyADA")
    val defaultPharmacyADA: String?,
    @SerializedName("standardPickUpSelectedADA")
    val standardPickUpSelectedADA: String?,
    @SerializedName("standardPickUpNotSelectedADA")
    val standardPickUpNotSelectedADA: String?,
    @SerializedName("priorityPickUpSelectedADA")
    val priorityPickUpSelectedADA: String?,
    @SerializedName("priorityPickUpNotSelectedADA")
    val priorityPickUpNotSelectedADA: String?,
    @SerializedName("priorityExpectedTimeWithHeader")
    val priorityExpectedTimeWithHeader: String?,
    @SerializedName("newPrescription")
    val newPrescription: String?,
    @SerializedName("invalidPharmacyTitle")
    val invalidPharmacyTitle: String?,
    @SerializedName("invalidPharmacyDesc")
    val invalidPharmacyDesc: String?,
    @SerializedName("paymentAPIBannerHeader")
    val paymentAPIBannerHeader: String,
    @SerializedName("paymentAPIBannerDescription")
    val paymentAPIBannerDescription: String,
    @SerializedName("paymentAPIButtonTitle")
    val paymentAPIButtonTitle: String,
    @SerializedName("invalidPharmacyButtonText")
    val invalidPharmacyButtonText: String?,
    @SerializedName("checkoutFooterMessage")
    val checkoutFooterMessage: String?,
    @SerializedName("cardExpiredAndZipMissingErrorText")
    val cardExpiredAndZipMissingErrorText: String,
    @SerializedName("pbmDeniedMessage")
    val pbmDeniedMessage: String?,
    @SerializedName("rarMessage")
    val rarMessage: String?,
    @SerializedName("deliveryWindowTitle")
    val deliveryWindowTitle: String?,
    @SerializedName("deliveryWindowDesc")
    val deliveryWindowDecs: String?,
    @SerializedName("deliveryWindowButton")
    val deliveryWindowButton: String?,
    @SerializedName("deliveryWindowButtonADA")
    val deliveryWindowButtonADA: String?,
    @SerializedName("selectTimeBannerHeaderText")
    val selectTimeBannerHeaderText: String,
    @SerializedName("selectTimeBannerHeaderTextADA")
    val selectTimeBannerHeaderTextADA: String,
    @SerializedName("selectTimeBannerMessageText")
    val selectTimeBannerMessageText: String,
    @SerializedName("selectTimeBannerMessageTextADA")
    val selectTimeBannerMessageTextADA: String,
    @SerializedName("selectTimeBannerLinkText")
    val selectTimeBannerLinkText: String,
    @SerializedName("selectTimeBannerLinkTextADA")
    val selectTimeBannerLinkTextADA: String,
    @SerializedName("unableToEstimateCost")
    val unableToEstimateCost: String?,
    @SerializedName("unableToEstimateCostButtonTitle")
    val unableToEstimateCostButtonTitle: String?,
    @SerializedName("daysOfSupply")
    val daysOfSupply: String?,
    @SerializedName("costSavingTitle")
    val costSavingTitle: String?,
    @SerializedName("costSavingConvenienceTitle")
    val costSavingConvenienceTitle: String?,
    @SerializedName("costSavingClearSavingText")
    val costSavingClearSavingText: String?,
    @SerializedName("costSavingMoneyOverTimeText")
    val costSavingMoneyOverTimeText: String?,
    @SerializedName("costSavingComboText")
    val costSavingComboText: String?,
    @SerializedName("costSavingConvenienceText")
    val costSavingConvenienceText: String?,
    @SerializedName("costSavingButton")
    val costSavingButton: String?,
    @SerializedName("editDaysOfSupplyLinkText")
    val editDaysOfSupplyLinkTitle: String?,
    @SerializedName("amountHighestDaysOfSupplyValue")
    val amountHighestDaysOfSupplyValue: String?,
    @SerializedName("amountHighestDaysOfSupplyValueADA")
    val amountHighestDaysOfSupplyValueADA: String?,
    @SerializedName("amountLabel")
    val amountLabel: String?,
    @SerializedName("nextFillDateMessage")
    val nextFillDateMessage: String?
)
