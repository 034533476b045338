/*
 * Builds the item states for the auto-refill setup screen. Each function takes the screen's
 * content response plus prescription, card, address or mobile data and returns one state object
 * ready to render. Nullable strings are passed through nonNullValueOrDefault. Templates holding
 * "%@" are either filled in with AemContentHelper.getAemFormatData or stripped of the marker to
 * make a bare label. Days-supply text flows from getDaysSupplyList into getAfcDaysSupplyText and
 * getNextIntervalOfSupplyText, and getAutoRefillCartSection places both in a prescription row. No
 * function keeps state, so they can be called in any order.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import androidx.annotation.VisibleForTesting
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.getExhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.domain.toCapitalWord
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.usecase.CardTypeEnum
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.SetupAutoRefillScreenResponse
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCostForAutoRefill
import org.kp.m.pharmacy.medicationlist.usecase.getHighestDaySupplyFillOptionIfAny
import org.kp.m.pharmacy.setupautorefill.usecase.getProxyName
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost

/**
 * Returns a one-element list holding the days supply of the highest-day-supply fill option for the
 * selected delivery type, so it can serve as the format arguments for a "%@" template.
 */
fun getDaysSupplyList(prescriptionDetails: PrescriptionDetails): List<String> {
    val fillOptions = prescriptionDetails.fillOptions
    val deliveryType = prescriptionDetails.selectedDeliveryType
    // Passed as a string because getHighestDaySupplyFillOptionIfAny takes the maximum as text.
    val deliveryTypeMaxValue = "365"
    val daysSupply =
        fillOptions.getHighestDaySupplyFillOptionIfAny(deliveryType, deliveryTypeMaxValue)?.daysSupply ?: ""
    return listOf(daysSupply)
}

/**
 * Fills the daysOfSupply template with the days supply, but only when AFC cost is enabled and the
 * prescription is fillable. If either flag is false the result is "".
 */
@VisibleForTesting
fun getAfcDaysSupplyText(content: SetupAutoRefillScreenResponse, prescriptionDetails: PrescriptionDetails): String {
    return when {
        !prescriptionDetails.isAfcCostEnabled -> ""
        !prescriptionDetails.isFillable -> ""
        else -> {
            val formatList = getDaysSupplyList(prescriptionDetails)
            AemContentHelper.getAemFormatData(content.daysOfSupply, formatList)
        }
    }
}

/**
 * Follows the same gating as getAfcDaysSupplyText and uses the same argument list, but fills the
 * everyDaysOfSupply template instead. Its output becomes the row's autoRefillCycleDays.
 */
@VisibleForTesting
fun getNextIntervalOfSupplyText(
    content: SetupAutoRefillScreenResponse,
    prescriptionDetails: PrescriptionDetails
): String {
    return when {
        !prescriptionDetails.isAfcCostEnabled -> ""
        !prescriptionDetails.isFillable -> ""
        else -> {
            val formatList = getDaysSupplyList(prescriptionDetails)
            AemContentHelper.getAemFormatData(content.everyDaysOfSupply, formatList)
        }
    }
}

/**
 * Builds one prescription row for the auto-refill cart. The cost shown depends on
 * isAfcCostEnabled, and the days-supply and cycle texts are blank whenever AFC cost is disabled or
 * the item is not fillable.
 */
@VisibleForTesting
fun getAutoRefillCartSection(
    prescriptionDetails: PrescriptionDetails,
    content: SetupAutoRefillScreenResponse,
    isSingleItemPresent: Boolean = false,
    isDividerRequired: Boolean = true,
): PrescriptionItemState {
    val estimateCostForAutoRefill = prescriptionDetails.getEstimatedCostForAutoRefill()
    val estimatedCost = prescriptionDetails.coPayAmount
    val daysSupplyText = getAfcDaysSupplyText(content, prescriptionDetails)
    val nextIntervalOfSupplyText = getNextIntervalOfSupplyText(content, prescriptionDetails)
    // With AFC cost enabled, the auto-refill estimate is formatted; otherwise the plain
    // coPayAmount is formatted.
    val coPayEstimatedOrCost =
        if (prescriptionDetails.isAfcCostEnabled) formatCopayEstimatedCost(estimateCostForAutoRefill) else formatCopayEstimatedCost(
            estimatedCost
        )
    return PrescriptionItemState(
        medicationName = prescriptionDetails.medicineName.toCapitalWord().nonNullValueOrDefault(),
        estimatedTitle = content.estimatedCostTitle.nonNullValueOrDefault(),
        autoRefillCycleDays = nextIntervalOfSupplyText,
        lastCoPayEstimatedOrCost = if (coPayEstimatedOrCost == "N/A" || coPayEstimatedOrCost == "") "" else coPayEstimatedOrCost,
        proxyNameLabel = content.forMemberName.nonNullValueOrDefault().replace("%@", ""),
        proxyName = AemContentHelper.getAemFormatData(
            content.forMemberName,
            listOf((getProxyName(prescriptionDetails.relID).toCapitalWord()).nonNullValueOrDefault())
        ),
        daysOfSupply = daysSupplyText,
        daysOfSupplyADA = content.daysOfSupply,
        removeButton = content.removeButtonTitle.nonNullValueOrDefault(),
        removeButtonADA = content.removeButtonTitle.nonNullValueOrDefault(),
        daysOfSupplyLabel = content.daysOfSupply.nonNullValueOrDefault().replace("%@", ""),
        isSingleItemPresent = isSingleItemPresent,
        isDividerRequired = isDividerRequired,
        rxNumber = prescriptionDetails.rxNumber
    )
}

@VisibleForTesting
fun getEstimatedTitleItemState(
    content: SetupAutoRefillScreenResponse
): EstimatedTitleItemState {
    return EstimatedTitleItemState(
        title = content.estimatedChargesHeaderTitle.nonNullValueOrDefault()
    )
}

@VisibleForTesting
fun getPaymentItemTitleItemState(
    content: SetupAutoRefillScreenResponse
): PaymentTitleItemState {
    return PaymentTitleItemState(
        title = content.paymentTypeHeaderTitle.nonNullValueOrDefault()
    )
}

@VisibleForTesting
fun getRxCartTitleItemState(
    content: SetupAutoRefillScreenResponse
): RxCartTitleItemState {
    return RxCartTitleItemState(
        title = content.prescriptionHeader
    )
}

@VisibleForTesting
fun getConfirmAndCancelButton(
    confirmButtonEnabled: Boolean,
    aemContent: SetupAutoRefillScreenResponse
): SetupAutoRefillConfirmButtonState {
    return SetupAutoRefillConfirmButtonState(
        confirmButton = aemContent.confirmButtonTitle.nonNullValueOrDefault(),
        confirmButtonAda = aemContent.confirmButtonTitle.nonNullValueOrDefault(),
        isConfirmButtonEnabled = confirmButtonEnabled,
        cancelButton = aemContent.cancelButtonTitle.nonNullValueOrDefault(),
        cancelButtonAda = aemContent.cancelButtonTitle.nonNullValueOrDefault()
    )
}

@VisibleForTesting
fun getDeliveryDetails(
    aemContent: SetupAutoRefillScreenResponse,
    isDeliveryAddressAvailable: Boolean,
    deliveryAddressDetails: String?,
    memberName: String?,

    ): SetUpAutoRefillDeliveryDetailsItemState {
    // The delivery section's button text switches on isDeliveryAddressAvailable: the
    // change-address title when an address exists, the set-address title otherwise.
    return SetUpAutoRefillDeliveryDetailsItemState(
        deliveryDetailsHeaderTitle = aemContent.deliveryDetailsHeaderTitle.nonNullValueOrDefault(),
        memberName = memberName.nonNullValueOrDefault(),
        isDeliveryAddressAvailable = isDeliveryAddressAvailable,
        deliveryAddressDetails = deliveryAddressDetails,
        defaultAddressBadgeLabel = aemContent.defaultAddressBadgeTitle.nonNullValueOrDefault(),
        deliveryAddressStatusLabel = if (isDeliveryAddressAvailable) aemContent.changeDefaultAddressButtonTitle else aemContent.setDefaultAddressButtonTitle,
        footerLabel = aemContent.deliveryDetailsFooterTitle.nonNullValueOrDefault(),
        deliveryAddressAlertLabel = aemContent.deliveryAddressAlertMessage.nonNullValueOrDefault(),
        deliveryAddressAlertAda = "${aemContent.alertIconADA} ${
            aemContent.deliveryAddressAlertMessage.nonNullValueOrDefault()
        }"
    )
}

/**
 * Every card field is read through a safe call, so a null creditCardDetails still yields a state,
 * with both flags false and the generic card logo.
 */
@VisibleForTesting
fun getDefaultPaymentSection(
    creditCardDetails: CreditCardDetails?,
    content: SetupAutoRefillScreenResponse
): PaymentDetailsItemState {

    val cardType = creditCardDetails?.cardType

    return PaymentDetailsItemState(
        mFirstName = creditCardDetails?.firstName.nonNullValueOrDefault(),
        middleInitial = creditCardDetails?.middleInitial.nonNullValueOrDefault(),
        cardType = creditCardDetails?.cardType.nonNullValueOrDefault() + " " + "****" + creditCardDetails?.ccNumber.nonNullValueOrDefault(),
        paymentToken = creditCardDetails?.paymentToken.nonNullValueOrDefault(),
        expDate = content.paymentCardExpiresText.nonNullValueOrDefault().replace(
            "%@",
            ""
        ) + " " +
                creditCardDetails?.expDate.nonNullValueOrDefault(),

        defaultCard = creditCardDetails?.isDefaultCard ?: false,
        expired = creditCardDetails?.isExpired ?: false,
        zipCode = creditCardDetails?.zipCode.nonNullValueOrDefault(),
        ccNumber = creditCardDetails?.ccNumber.nonNullValueOrDefault(),
        cardImage = {
            when (cardType) {
                CardTypeEnum.VISA.rawSource -> R.drawable.ic_logo_visa
                CardTypeEnum.AMEX.rawSource -> R.drawable.ic_logo_amex
                CardTypeEnum.DISCOVER.rawSource -> R.drawable.ic_logo_discover
                CardTypeEnum.MASTERCARD.rawSource -> R.drawable.ic_logo_mastercard
                else -> R.drawable.ic_logo_generic
            }
        }.invoke(),
        txtDefaultPayment = content.defaultPaymentCardBadgeTitle.nonNullValueOrDefault(),
        changePaymentButtonTitle = content.changePaymentMethodButtonTitle.nonNullValueOrDefault()
    )
}

@VisibleForTesting
fun getEstimatedRecurringItemState(
    content: SetupAutoRefillScreenResponse,
    coPayEstimatedOrCost: String,
    daysOfSupply: String,
): EstimatedChargesSubItemState {
    return EstimatedChargesSubItemState(
        subItemsTextView = content.recurringChargesLabel.nonNullValueOrDefault(),
        subItemsTextViewValue = coPayEstimatedOrCost.nonNullValueOrDefault(),
        daysOfSupplyText = daysOfSupply.nonNullValueOrDefault()

    )
}

@VisibleForTesting
fun getEstimatedShippingItemState(
    content: SetupAutoRefillScreenResponse,
): EstimatedShippingSubItemState {
    return EstimatedShippingSubItemState(
        subItemsTextView = content.shippingHandlingLabel.nonNullValueOrDefault(),
        subItemsTextViewValue = content.freeLabel.nonNullValueOrDefault(), shippingInfoText = content.estimatedChargesInformation.nonNullValueOrDefault()
    )
}

/**
 * Wraps the given footer text and its ADA variant unchanged.
 */
@VisibleForTesting
fun getFooter(footerDescription: String, footerDescriptionADA: String): SetUpAutoRefillSectionFooterItemState {
    return SetUpAutoRefillSectionFooterItemState(
        footerLabel = footerDescription,
        footerLabelADA = footerDescriptionADA
    )
}

@VisibleForTesting
fun getHeader(headerDescription: String): SetUpAutoRefillHeaderCardItemState {
    return SetUpAutoRefillHeaderCardItemState(
        headerLabel = headerDescription,
    )
}

/**
 * shouldExpandContent mirrors accessibleModeEnabled, so the accessibility text starts expanded
 * only in accessible mode.
 */
@VisibleForTesting
fun getAccessibilityOptionItemState(
    accessibleModeEnabled: Boolean,
    aemContent: SetupAutoRefillScreenResponse
): AccessibilityOptionItemState {
    return AccessibilityOptionItemState(
        title = aemContent.accessibilityTitle.nonNullValueOrDefault(),
        moreButton = aemContent.moreButtonTitle.nonNullValueOrDefault(),
        lessButton = aemContent.lessButtonTitle.nonNullValueOrDefault(),
        accessibilityContent = aemContent.accessibilityDescription.nonNullValueOrDefault(),
        shouldExpandContent = accessibleModeEnabled
    )

}

/**
 * Chooses the banner's title, body and link text by errorBannerType. getExhaustive wraps each when
 * so that every enum case must be listed. CARD_EXPIRING_SOON has its own title but shares the
 * expired-card subtitle and update-payment link with CARD_EXPIRED.
 */
fun getMissingDataErrorSection(
    errorBannerType: ErrorBannerType,
    content: SetupAutoRefillScreenResponse,
    isReminderPush: Boolean = false
): MissingDataErrorItemState {
    val title = getExhaustive(
        when (errorBannerType) {
            ErrorBannerType.ADDRESS -> content.deliveryAddressAlertTitle.nonNullValueOrDefault()
            ErrorBannerType.NO_PAYMENT_CARD -> content.noDefaultPaymentAlertTitle.nonNullValueOrDefault()
            ErrorBannerType.CARD_EXPIRED -> content.paymentMethodExpiredAlertTitle.nonNullValueOrDefault()
            ErrorBannerType.MOBILE -> content.mobileNumberRequiredAlertTitle.nonNullValueOrDefault()
            ErrorBannerType.CARD_EXPIRING_SOON -> content.paymentMethodExpireSoonAlertTitle.nonNullValueOrDefault()
        }
    )
    val errorContent = getExhaustive(
        when (errorBannerType) {
            ErrorBannerType.ADDRESS -> content.deliveryAddressAlertSubtitle.nonNullValueOrDefault()
            ErrorBannerType.NO_PAYMENT_CARD -> content.noDefaultPaymentAlertSubtitle.nonNullValueOrDefault()
            ErrorBannerType.CARD_EXPIRED -> content.paymentMethodExpiredAlertSubtitle.nonNullValueOrDefault()
            ErrorBannerType.MOBILE -> content.mobileNumberAlertMessage.nonNullValueOrDefault()
            ErrorBannerType.CARD_EXPIRING_SOON -> content.paymentMethodExpiredAlertSubtitle.nonNullValueOrDefault()
        }
    )
    val linkContent = getExhaustive(
        when (errorBannerType) {
            ErrorBannerType.ADDRESS -> content.setDefaultAddressButtonTitle.nonNullValueOrDefault()
            ErrorBannerType.NO_PAYMENT_CARD -> content.setPaymentMethodButtonTitle.nonNullValueOrDefault()
            ErrorBannerType.CARD_EXPIRED -> content.updatePaymentMethodButtonTitle.nonNullValueOrDefault()
            ErrorBannerType.MOBILE -> content.setMobileNumberButtonTitle.nonNullValueOrDefault()
            ErrorBannerType.CARD_EXPIRING_SOON -> content.updatePaymentMethodButtonTitle.nonNullValueOrDefault()
        }
    )

    return MissingDataErrorItemState(
        title = title,
        errorContent = errorContent,
        linkContent = linkContent,
        errorBannerType = errorBannerType,
        alert = isReminderPush,
        alertADA = content.alertIconADA.nonNullValueOrDefault(),
        wantToShowErrorContent = when (errorBannerType) {
            ErrorBannerType.MOBILE -> false
            else -> true
        }
    )
}

/**
 * Both the availability flag and the change-versus-set labels come from isNotKpBlank on the same
 * number, so they always agree. These content fields are passed through without defaults.
 */
@VisibleForTesting
fun getMobileNumberItemSection(
    aemContent: SetupAutoRefillScreenResponse,
    userProfileMobileNumber: String?
): SetUpAutoRefillMobileDetailsItemState {
    return SetUpAutoRefillMobileDetailsItemState(
        mobileNumberSectionHeaderTitle = aemContent.mobileNumberHeaderTitle,
        isMobileNumberAvailable = userProfileMobileNumber.isNotKpBlank(),
        mobileNumberTitleLabel = aemContent.mobileNumberInfoTitle,
        mobileNumber = userProfileMobileNumber,
        mobileNumberAlertLabel = aemContent.mobileNumberAlertMessage,
        mobileNumberAlertAda = "${aemContent.alertIconADA} ${aemContent.mobileNumberAlertMessage}",
        mobileNumberStatusLabel = if (userProfileMobileNumber.isNotKpBlank()) aemContent.changeMobileNumberButtonTitle else aemContent.setMobileNumberButtonTitle,
        mobileNumberStatusADALabel = if (userProfileMobileNumber.isNotKpBlank()) aemContent.changeMobileNumberButtonTitleADA else aemContent.setMobileNumberButtonTitleADA,
        mobileNumberLegalInfo = aemContent.mobileNumberLegalInfo,
        mobileNumberTermsAndConditionsInfo = aemContent.mobileNumberLinks,
        mobileNumberLegalInfoADALabel = aemContent.mobileNumberLegalInfoADA,
        mobileNumberTermsAndConditionsInfoADALabel = aemContent.mobileNumberLinksADA,
        termsAndConditionHyperLink = aemContent.termsAndConditionHyperLink,
        privacyStatementHyperLink = aemContent.privacyStatementHyperLink
    )
}

/**
 * The constructor arguments are passed by position in the order message, alert ADA, button. This
 * differs from this function's parameter order, so any reordering of the constructor must be
 * mirrored here.
 */
fun getDefaultCardErrorSection(
    errorMessage: String,
    defaultPaymentButton: String,
    alertADA: String
): DefaultCardErrorItemState {
    return DefaultCardErrorItemState(errorMessage, alertADA, defaultPaymentButton)
}
