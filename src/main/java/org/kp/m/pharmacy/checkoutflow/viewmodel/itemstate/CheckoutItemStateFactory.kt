/*
 * Turns checkout screen content and cart, payment, pharmacy and delivery data into the item-state
 * objects that make up the rows of the checkout list. Most functions are pure mappers: they read
 * text fields from CheckoutScreenResponse and fall back to
 * ContentValuesUtil.getPaymentDisclaimerText(null, false), a string resource or an empty string
 * when a field is null. The cost functions are the exception. getCartSection calls
 * getEstimatedCost, which, when AFC cost is enabled, goes through
 * getEstimatedCostWhenAfcIsEnabled, getEstimatedFillOptionsCost, getEstimatedCopay and
 * getFillOptionsForDaySupply. Along that chain they write a source code into the item's
 * estimatedCopaySource. The literal "N/A" is the shared marker for a cost that cannot be
 * estimated, and getCartSection compares against that exact string.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.parseDateFromMMYYToMMYYYY
import org.kp.mobile.core.R.style.Kp_TextAppearance_Display4_Dolphin
import org.kp.mobile.core.R.style.Kp_TextAppearance_Display4_Inky
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.FacilityAddressFormatter
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.domain.toCapitalWord
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.business.bff.FulfilmentType.Companion.isRapidDelivery
import org.kp.m.pharmacy.business.bff.FulfilmentType.Companion.isShippable
import org.kp.m.pharmacy.checkoutflow.usecase.CardTypeEnum
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutMailError
import org.kp.m.pharmacy.checkoutflow.usecase.PharmacyPickUpResponse
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutErrorBannerType
import org.kp.m.pharmacy.checkoutflow.viewmodel.CostSavingBannerType
import org.kp.m.pharmacy.checkoutflow.viewmodel.ErrorBannerType
import org.kp.m.pharmacy.checkoutflow.viewmodel.MultipleErrorBannerType
import org.kp.m.pharmacy.checkoutflow.viewmodel.ShippingMethodType
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse
import org.kp.m.pharmacy.data.model.getCostSavingBannerType
import org.kp.m.pharmacy.data.model.getDaysOfSupplyAmountADA
import org.kp.m.pharmacy.data.model.getDaysOfSupplyAmountLabel
import org.kp.m.pharmacy.data.model.getDaysOfSupplyAmountText
import org.kp.m.pharmacy.data.model.getTotalCostSavingAmount
import org.kp.m.pharmacy.data.model.isEditDayOfSupplyAvailable
import org.kp.m.pharmacy.data.model.isPbmDenied
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.usecase.getDispensedDaySupplyByOCCheck
import org.kp.m.pharmacy.medicationlist.usecase.getFillOptionByDaySupply
import org.kp.m.pharmacy.medicationlist.usecase.getHighestDaySupplyFillOptionIfAny
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.revieworder.usecase.PaymentCardInfo
import org.kp.m.pharmacy.usecase.displayLastPaidPrice
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost
import org.kp.m.pharmacy.usecase.isCostEmpty
import org.kp.m.pharmacy.usecase.shouldDisplayCopayAmount
import org.kp.m.pharmacy.usecase.shouldDisplayEstimatedDueAmountForItem
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Picks the banner body by banner type. CLEAR_SAVE_MONEY fills costSavingClearSavingText with a
 * single argument, the total saving summed over the whole cartList. CONVENIENCE_BANNER uses the
 * convenience text, or "" if it is null. Every other type yields an empty string.
 */
fun getCostSavingBannerMessage(content: CheckoutScreenResponse, costSavingBannerType: CostSavingBannerType, cartList: List<PrescriptionItem>): String {
    return when (costSavingBannerType) {
        CostSavingBannerType.CLEAR_SAVE_MONEY -> {
            AemDataFormatter.getAemFormatData(content.costSavingClearSavingText, listOf(cartList.getTotalCostSavingAmount()))
        }

        CostSavingBannerType.CONVENIENCE_BANNER -> content.costSavingConvenienceText.orEmpty()
        else -> ""
    }.getExhaustive()
}

/**
 * Only CONVENIENCE_BANNER takes the convenience title. Every other type, CLEAR_SAVE_MONEY
 * included, gets the generic costSavingTitle. The result may be null when the content field is
 * missing.
 */
fun getCostSavingBannerTitle(content: CheckoutScreenResponse, costSavingBannerType: CostSavingBannerType): String? {
    val title = if (costSavingBannerType == CostSavingBannerType.CONVENIENCE_BANNER) {
        content.costSavingConvenienceTitle
    } else {
        content.costSavingTitle
    }
    return title
}

/**
 * Builds a banner with two action links, top and bottom, each resolved from its own
 * ErrorBannerType by the local helper. The title and description do not differ between ADD and
 * SELECT, because both branches read the same content fields. The two banner types are also stored
 * on the state, so a click handler can tell which link was tapped.
 */
fun getMultipleErrorBanner(
    errorBannerType: ErrorBannerType,
    errorBannerTypeBottom: ErrorBannerType,
    multiErrorBannerType: MultipleErrorBannerType,
    content: CheckoutScreenResponse
): MultipleErrorBannerItemState {
    // Maps a banner type to a link label. The two payment types fall back to the disclaimer text
    // when their label is null. ADDRESS and CART read their own button titles. Any other type
    // gives "", so an unsupported type produces a link with no text.
    fun getStringAccToErrorBannerType(errorBannerType: ErrorBannerType): String {
        return when (errorBannerType) {
            ErrorBannerType.MULTIPLE_CARDS_ADDED -> content.selectPaymentMethodButtonTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.ADDRESS -> content.selectAddressButton
            ErrorBannerType.NO_PAYMENT_CARD -> content.addPaymentMethodButtonTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.CART -> content.continueShoppingButton
            else -> ""
        }.getExhaustive()
    }

    return MultipleErrorBannerItemState(
        title = when (multiErrorBannerType) {
            MultipleErrorBannerType.ADD,
            MultipleErrorBannerType.SELECT -> content.addOrSelectPaymentAddressErrorTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
        }.getExhaustive(),
        errorContent = when (multiErrorBannerType) {
            MultipleErrorBannerType.ADD,
            MultipleErrorBannerType.SELECT -> content.addOrSelectPaymentAddressErrorDesc
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
        }.getExhaustive(),
        linkContentTop = getStringAccToErrorBannerType(errorBannerType),
        linkContentBottom = getStringAccToErrorBannerType(errorBannerTypeBottom),
        errorBannerType = errorBannerType,
        errorBannerTypeBottom = errorBannerTypeBottom

    )
}

/**
 * Wraps the single item in a list so that the list-level helpers can classify it and total its
 * saving on their own. Text is returned only when the feature flag is on and this item alone
 * classifies as CLEAR_SAVE_MONEY. Otherwise the result is "", and getCartSection reads that as
 * "hide the banner".
 */
fun getClearSaveMoneyBannerText(
    content: CheckoutScreenResponse,
    cartItem: PrescriptionItem,
    isClearSaveMoneyEnabled: Boolean
): String {
    val costSavingBannerType = listOf(cartItem).getCostSavingBannerType()
    return if (isClearSaveMoneyEnabled && CostSavingBannerType.CLEAR_SAVE_MONEY == costSavingBannerType) {
        AemDataFormatter.getAemFormatData(
            content.costSavingClearSavingText,
            listOf(listOf(cartItem).getTotalCostSavingAmount())
        )
    } else {
        ""
    }
}

/**
 * Returns null when no fill option matches the delivery method, and estimatedCopaySource is left
 * unchanged. When a fill option is found, its own estimatedCopay wins and the item is tagged "CE".
 * If that value is blank, the last paid price is derived from the item's copay, its last sold
 * date, the option's day supply and the dispensed day supply. The item is tagged "LC" only if that
 * result is non-blank.
 */
private fun getEstimatedCopay(cartItem: PrescriptionItem, deliveryMethod: String): String? {
    val fillOptions = getFillOptionsForDaySupply(deliveryMethod, cartItem)
    return if (fillOptions != null) {
        if (fillOptions.estimatedCopay.isNotKpBlank()) {
            cartItem.estimatedCopaySource = "CE"
            fillOptions.estimatedCopay
        } else {
            val returnEstimatedCopay = displayLastPaidPrice(
                cartItem.coPayAmount,
                cartItem.lastSoldDate,
                fillOptions.daysSupply,
                cartItem.dispensedDaysOfSupply
            )
            // A blank fallback is still returned, but the tag is not touched, so
            // estimatedCopaySource keeps whatever value an earlier call left there.
            if (returnEstimatedCopay.isNotKpBlank()) {
                cartItem.estimatedCopaySource = "LC"
            }
            returnEstimatedCopay
        }
    } else {
        null
    }
}


/**
 * With change-quantity enabled, the exact fill option for the day supply the user picked is looked
 * up: the pickup selection for "L", the mailable selection for any other code. Without it, the
 * highest day-supply option for the method is used, with the item's ocValue passed along. Either
 * lookup may return null.
 */
private fun getFillOptionsForDaySupply(
    deliveryMethod: String,
    cartItem: PrescriptionItem
): FillOptions? = if (cartItem.isChangeQtyEnabled) {
    val selectedDaySupply =
        if (deliveryMethod == "L") {
            cartItem.selectedDaysOfSupplyForPickUp
        } else {
            cartItem.selectedDaysOfSupplyForMailable
        }
    cartItem.fillOptions.getFillOptionByDaySupply(deliveryMethod, selectedDaySupply)
} else {
    cartItem.fillOptions.getHighestDaySupplyFillOptionIfAny(deliveryMethod, cartItem.ocValue)
}

/**
 * Each label falls back to the content_not_available string resource when its content field is
 * null. An empty hpaBalance shows the "unavailable at this time" text after getValidAemContent has
 * checked it. Any non-empty balance is shown as given, without formatting.
 */
fun getHealthPaymentAccountItemState(
    content: CheckoutScreenResponse,
    hpaBalance: String
): HealthPaymentAccountItemState {
    return HealthPaymentAccountItemState(
        hpaTitle = content.hpaBalanceLabel?.let { TextResource.fromString(it) }
            ?: TextResource.fromStringId(R.string.content_not_available),
        balance = if (hpaBalance.isEmpty()) {
            TextResource.fromString(
                AemContentHelper.getValidAemContent(
                    content.unavailableAtThisTime
                )
            )
        } else {
            TextResource.fromString(
                hpaBalance
            )
        },
        balanceInfo1 = content.hpaBalanceInfo1?.let { TextResource.fromString(it) }
            ?: TextResource.fromStringId(R.string.content_not_available),
        balanceInfo2 = content.hpaBalanceInfo2?.let { TextResource.fromString(it) }
            ?: TextResource.fromStringId(R.string.content_not_available)
    )
}

fun getCartItemTitleItemState(content: CheckoutScreenResponse): CartItemTitleItemState {
    return CartItemTitleItemState(
        content.prescriptionCellHeader
    )
}

/**
 * Returns either a formatted cost or the literal "N/A". With AFC on, the whole decision is
 * delegated to getEstimatedCostWhenAfcIsEnabled. Without AFC, the item must first pass
 * shouldDisplayEstimatedDueAmountForItem. Then an empty estimatedCost falls back to coPayAmount,
 * tagged "TC", and otherwise estimatedCost is used, tagged "LC". When the item fails the display
 * check, the result is "N/A" and the tag is untouched.
 */
fun getEstimatedCost(
    shoppingCartItem: PrescriptionItem,
    fulfilmentType: FulfilmentType
): String {
    if (shoppingCartItem.isAfcCostEnabled) {
        val afcCost = shoppingCartItem.getEstimatedCostWhenAfcIsEnabled(fulfilmentType)

        // "N/A" is passed through unformatted because getCartSection tests for that exact string
        // to show the unable-to-estimate text and link.
        return if (afcCost != "N/A") formatCopayEstimatedCost(afcCost) else "N/A"
    }
    var estimatedCost = "N/A"
    if (shoppingCartItem.shouldDisplayEstimatedDueAmountForItem()) {
        if (isCostEmpty(shoppingCartItem.estimatedCost)) {
            shoppingCartItem.estimatedCopaySource = "TC"
            estimatedCost = formatCopayEstimatedCost(shoppingCartItem.coPayAmount)
        } else {
            shoppingCartItem.estimatedCopaySource = "LC"
            estimatedCost = formatCopayEstimatedCost(shoppingCartItem.estimatedCost)
        }
    }
    return estimatedCost
}

/**
 * The when branches are tried in order and the first match wins. Zero-copay items short-circuit to
 * "0.0" with tag "ZC". Next comes a non-blank fill-option cost. The remaining branches apply only
 * when the item has no fill options at all. Example: fillOptions empty, isLegacyTrailClaims false,
 * isUseLastCopay true, and the copay-date check fails. The isUseLastCopay branch matches and
 * returns "N/A" with tag "LC"; it never falls through to the later last-copay branch.
 */
fun PrescriptionItem.getEstimatedCostWhenAfcIsEnabled(fulfilmentType: FulfilmentType): String {
    return if (isZcp) {
        estimatedCopaySource = "ZC"
        "0.0"
    } else {
        // This call may already have set the tag to "CE" or "LC". Any later branch that runs
        // overwrites it.
        val estimatedFillOptionsCost = getEstimatedFillOptionsCost(fulfilmentType)
        when {
            estimatedFillOptionsCost.isNotKpBlank() -> {
                estimatedFillOptionsCost ?: "N/A"
            }
            (fillOptions.isNullOrEmpty()) && isLegacyTrailClaims -> {
                estimatedCopaySource = "TC"
                if (shouldDisplayEstimatedDueAmountForItem()) {
                    if (isCostEmpty(estimatedCost)) {
                        coPayAmount
                    } else {
                        estimatedCost
                    }
                } else {
                    "N/A"
                }
            }

            (fillOptions.isNullOrEmpty()) && isUseLastCopay -> {
                estimatedCopaySource = "LC"
                if (shouldDisplayCopayAmount(coPayAmount, lastSoldDate)) {
                    coPayAmount
                } else {
                    "N/A"
                }
            }

            (fillOptions.isNullOrEmpty()) &&
                shouldDisplayCopayAmount(coPayAmount, lastSoldDate) -> {
                estimatedCopaySource = "LC"
                coPayAmount
            }

            else -> {
                estimatedCopaySource = ""
                "N/A"
            }
        }
    }
}

// Delivery method codes: "M" for mail, "L" for every other fulfilment type
fun PrescriptionItem.getEstimatedFillOptionsCost(fulfilmentType: FulfilmentType): String? {
    // Returns null, without touching the tag, when AFC cost is off. Any fulfilment type other than
    // MAIL is looked up with pickup fill options.
    return if (isAfcCostEnabled) {
        if (fulfilmentType != FulfilmentType.MAIL) {
            getEstimatedCopay(this, "L")
        } else {
            getEstimatedCopay(this, "M")
        }
    } else {
        null
    }
}

/**
 * Only mailable items ever use mail ("M") fill options. A non-mailable item uses "L" even for a
 * MAIL fulfilment. Example: isMailable false with FulfilmentType.MAIL gives
 * getDaysOfSupplyBasedOnDeliveryMethod("L").
 */
fun PrescriptionItem.getDaysOfSupply(fulfilmentType: FulfilmentType): String? {
    return if (isMailable) {
        when (fulfilmentType) {
            FulfilmentType.MAIL -> getDaysOfSupplyBasedOnDeliveryMethod("M")
            else -> getDaysOfSupplyBasedOnDeliveryMethod("L")
        }
    } else {
        getDaysOfSupplyBasedOnDeliveryMethod("L")
    }
}

/**
 * Prefers the daysSupply of the highest day-supply fill option for the method. If there is no such
 * option, or its daysSupply is null, it falls back to the dispensed day supply check. That check
 * is given only the fill options for the same delivery method, or null when fillOptions itself is
 * null.
 */
fun PrescriptionItem.getDaysOfSupplyBasedOnDeliveryMethod(deliveryMethod: String): String? {
    return fillOptions.getHighestDaySupplyFillOptionIfAny(deliveryMethod, ocValue)?.daysSupply
        ?: getDispensedDaySupplyByOCCheck(
            dispensedDaysOfSupply,
            ocValue,
            fillOptions?.filter { it.deliveryMethod == deliveryMethod }
        )
}

/**
 * The "N/A" comparison ignores case, so "n/a" also counts as not applicable.
 */
private fun isBlankOrNotApplicable(string: String?): Boolean {
    return string.isKpBlank() || string.equals("N/A", true)
}

/**
 * Builds one cart row. The cost is computed first, and it may update estimatedCopaySource on the
 * item, which is then placed into the state unchanged. The "N/A" result drives three fields: the
 * visible copay text, its accessibility text and the unable-to-retrieve link. Labels are made by
 * stripping the "%@" placeholder from the same templates that are filled in for the values.
 */
fun getCartSection(
    shoppingCartItem: PrescriptionItem,
    content: CheckoutScreenResponse,
    shippingFeeError: Triple<String?, String?, Int>?,
    atFeeError: Pair<String?, String?>?,
    rarMessage: String,
    fulfilmentType: FulfilmentType,
    logger: KaiserDeviceLog,
    isClearSaveMoneyEnabled: Boolean
): CartItemItemState {
    val estimatedCost = getEstimatedCost(shoppingCartItem, fulfilmentType)
    // Quantity is left empty when change-quantity is enabled. Otherwise quantityTitle is filled
    // with the item's quantity.
    val quantity = if (shoppingCartItem.isChangeQtyEnabled) "" else
        AemContentHelper.getAemFormatData(
            content.quantityTitle,
            listOf(shoppingCartItem.quantity)
        )
    // The clear-save-money banner is built only for fulfilment types that are not shippable. For
    // shippable ones the text is "" and the banner stays hidden.
    val clearSaveMoneyBannerText =
        if (!fulfilmentType.isShippable()) {
            getClearSaveMoneyBannerText(content, shoppingCartItem, isClearSaveMoneyEnabled)
        } else ""
    val daysOfSupplyAmountText = shoppingCartItem.getDaysOfSupplyAmountText(fulfilmentType, content)
    val daysOfSupplyAmountLabel = shoppingCartItem.getDaysOfSupplyAmountLabel(content)
    // With change-quantity enabled, a dedicated accessibility string is used. Otherwise screen
    // readers get the same text as the visible days-of-supply value.
    val daysOfSupplyAmountADA = if (shoppingCartItem.isChangeQtyEnabled) {
        shoppingCartItem.getDaysOfSupplyAmountADA(content, fulfilmentType)
    } else daysOfSupplyAmountText
    // The denial message appears only when the item is PBM-denied for this fulfilment type. A null
    // content message becomes "".
    val pbmDeniedMessage = if (shoppingCartItem.isPbmDenied(fulfilmentType)) {
        content.pbmDeniedMessage.orEmpty()
    } else ""

    return CartItemItemState(
        medicationName = shoppingCartItem.medicineName?.toCapitalWord().orEmpty(),
        proxyNameLabel = content.forMemberTitle.nonNullValueOrDefault()
            .replace("%@", ""),
        proxyName = AemContentHelper.getAemFormatData(
            content.forMemberTitle,
            listOf(shoppingCartItem.proxyName?.toCapitalWord())
        ),
        quantity = quantity,
        quantityLabel = content.quantityTitle.nonNullValueOrDefault()
            .replace("%@", ""),
        daysOfSupply = daysOfSupplyAmountText,
        daysOfSupplyLabel = daysOfSupplyAmountLabel,
        daysOfSupplyADA = daysOfSupplyAmountADA,
        lastRefillDateLabel = content.lastRefilledOnTitle.nonNullValueOrDefault()
            .replace("%@", ""),
        lastRefillDate = AemContentHelper.getAemFormatData(
            content.lastRefilledOnTitle,
            listOf(StringUtils2.formatStringDate(shoppingCartItem.lastRefillDate, logger))
        ),
        lastRefillDateVisibility = !isBlankOrNotApplicable(shoppingCartItem.lastRefillDate),
        shouldDisplayCopay = shoppingCartItem.isEligibleForCoPay,
        lastCopayTitle = content.lastCopayTitle,
        lastCopay = if (estimatedCost == "N/A") {
            content.unableToEstimateCost.orEmpty()
        } else estimatedCost,
        lastCopayADA = "${content.lastCopayTitleADA} ${if (estimatedCost != "N/A") estimatedCost else content.unableToEstimateCost.orEmpty()}",
        removeButton = content.removeButtonTitle,
        removeButtonADA = content.removeButtonTitle,
        shoppingCartItem = shoppingCartItem,
        rxNumber = shoppingCartItem.rxNumber,
        unableToRetrieveLinkText = content.unableToEstimateCostButtonTitle,
        unableToRetrieveLinkVisibility = shoppingCartItem.isAfcCostEnabled && estimatedCost == "N/A",
        rxShippingErrorStatusText = shippingFeeError?.first,
        rxShippingErrorStatusTextAda = shippingFeeError?.second,
        rxErrorStatusIcon = shippingFeeError?.third ?: R.drawable.ic_order_status_error_small,
        rxShippingErrorStatusTextVisibility = shippingFeeError != null && !fulfilmentType.isRapidDelivery(),
        rxShippingInstructionText = rarMessage.ifEmpty { atFeeError?.first },
        rxShippingInstructionTextAda = if (rarMessage.isNotEmpty()) content.attentionADA + " " + rarMessage else atFeeError?.second,
        rxShippingInstructionIcon = R.drawable.ic_info_circle_small,
        rxShippingInstructionVisibility = rarMessage.isNotEmpty() || atFeeError?.first.isNotKpBlank(),
        pdbDeniedErrorMessageADA = content.attentionADA + pbmDeniedMessage,
        pdbDeniedErrorMessage = pbmDeniedMessage,
        shouldShowSaveCostBanner = clearSaveMoneyBannerText.isNotKpBlank(),
        saveCostBannerText = clearSaveMoneyBannerText,
        saveCostBannerTitleADA = content.attentionADA + clearSaveMoneyBannerText,
        editDaysOfSupplyLinkText = content.editDaysOfSupplyLinkTitle,
        editDaysOfSupplyLinkVisibility = shoppingCartItem.isAfcCostEnabled &&
            shoppingCartItem.isChangeQtyEnabled &&
            shoppingCartItem.isEditDayOfSupplyAvailable(fulfilmentType)

    )
}

fun getCancelOrderItemState(content: CheckoutScreenResponse): CancelOrderItemState {
    return CancelOrderItemState(
        dialogTitle = content.cancelAlertTitle,
        dialogContent = content.cancelAlertDesc,
        buttonPositive = content.cancelAlertYesTitle,
        buttonNegative = content.cancelAlertNoTitle
    )
}

fun getEmptyCartSection(content: CheckoutScreenResponse): EmptyCartItemState {
    return EmptyCartItemState(content.emptyCartErrorDesc)
}

/**
 * errorMsgADA always joins the prefix and the message with a space. With the defaults it is
 * therefore a single " ", not an empty string.
 */
fun getContactInfoItemState(
    contactOrTitle: String,
    contactValue: String = "",
    shouldDisplayError: Boolean = false,
    errorMessage: String = "",
    errorAdaPrefix: String = ""
): ContactInfoItemState {
    return ContactInfoItemState(
        label = contactOrTitle,
        contactValue = contactValue,
        shouldDisplayError = shouldDisplayError,
        errorMsg = errorMessage,
        errorMsgADA = "$errorAdaPrefix $errorMessage"
    )
}

fun getCheckoutSectionTitleItemState(content: CheckoutScreenResponse): CheckoutSectionTitleItemState {
    return CheckoutSectionTitleItemState(
        title = content.estimatedTotalTitle
    )
}

/**
 * The arguments are positional, so their order must match the constructor. submitButtonTitle fills
 * both of the first two slots, and the disclaimer goes through getValidAemContent.
 */
fun getEstimatedTotalSectionSubmitButtonState(
    content: CheckoutScreenResponse,
    isSubmitEnabled: Boolean?
): EstimatedTotalSubmitButtonState {
    return EstimatedTotalSubmitButtonState(
        content.submitButtonTitle,
        content.submitButtonTitle,
        isSubmitEnabled,
        content.cancelButtonTitle,
        content.cancelADA,
        AemContentHelper.getValidAemContent(content.estimateDisclaimer)
    )
}

fun getEstimatedTotalSubItemState(
    subItemsTextView: String,
    subItemsTextViewValue: String,
    isTotalAmount: Boolean
): EstimatedTotalSubItemState {
    return EstimatedTotalSubItemState(subItemsTextView, subItemsTextViewValue, isTotalAmount)
}

/**
 * Builds a single-error banner whose title, body and link are each chosen by the banner type.
 * These when expressions have no else branch, so every new ErrorBannerType value needs a case in
 * all three. The payment-related types fall back to the disclaimer text. DELIVERY_WINDOW_EXPIRED
 * turns null into "". alert carries isAlreadyRendered.
 */
fun getErrorAddressBannerSection(
    errorBannerType: ErrorBannerType,
    content: CheckoutScreenResponse,
    isAlreadyRendered: Boolean = false
): AddressErrorItemState {
    return AddressErrorItemState(
        title = when (errorBannerType) {
            ErrorBannerType.PAYMENT_FAILED -> content.paymentAPIBannerHeader
            ErrorBannerType.CART -> content.emptyCartBannerErrorHeader
            ErrorBannerType.ADDRESS -> content.deliveryAddressBannerHeader
            ErrorBannerType.SDD_TIME -> content.selectTimeBannerHeaderText
            ErrorBannerType.CARD_EXPIRED -> content.cardExpiredTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.MULTIPLE_CARDS_ADDED -> content.selectPaymentBannerErrorHeader
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.NO_PAYMENT_CARD -> content.addPaymentBannerErrorHeader
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.EMPTY_ZIP -> content.zipCodeRequiredTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.NO_PHARMACY -> content.noPharmacyBannerTitle
            ErrorBannerType.INVALID_PHARMACY -> content.invalidPharmacyTitle
            ErrorBannerType.DELIVERY_WINDOW_EXPIRED -> content.deliveryWindowTitle.orEmpty()
        }.getExhaustive(),
        errorContent = when (errorBannerType) {
            ErrorBannerType.CART -> content.emptyCartBannerErrorDesc
            ErrorBannerType.PAYMENT_FAILED -> content.paymentAPIBannerDescription
            ErrorBannerType.ADDRESS -> content.deliveryAddressBannerDescription
            ErrorBannerType.SDD_TIME -> content.selectTimeBannerMessageText
            ErrorBannerType.CARD_EXPIRED -> content.cardExpiredPaymentBannerDesc
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.MULTIPLE_CARDS_ADDED -> content.selectPaymentBannerDesc
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.NO_PAYMENT_CARD -> content.addPaymentBannerDesc
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.EMPTY_ZIP -> content.zipMissingPaymentBannerDesc
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.NO_PHARMACY -> content.noPharmacyErrorText
            ErrorBannerType.INVALID_PHARMACY -> content.invalidPharmacyDesc
            ErrorBannerType.DELIVERY_WINDOW_EXPIRED -> content.deliveryWindowDecs.orEmpty()
        }.getExhaustive(),
        linkContent = when (errorBannerType) {
            // EMPTY_ZIP and CARD_EXPIRED share the update-payment label, because both are resolved
            // by editing the card.
            ErrorBannerType.EMPTY_ZIP,
            ErrorBannerType.CARD_EXPIRED -> content.updatePaymentMethodButtonTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.MULTIPLE_CARDS_ADDED -> content.selectPaymentMethodButtonTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.NO_PAYMENT_CARD -> content.addPaymentMethodButtonTitle
                ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
            ErrorBannerType.PAYMENT_FAILED -> content.paymentAPIButtonTitle
            ErrorBannerType.CART -> content.continueShoppingButton
            ErrorBannerType.ADDRESS -> content.selectAddressButton
            ErrorBannerType.SDD_TIME -> content.selectTimeBannerLinkText
            ErrorBannerType.NO_PHARMACY -> content.findPharmacyButtonText
            ErrorBannerType.INVALID_PHARMACY -> content.invalidPharmacyButtonText
            ErrorBannerType.DELIVERY_WINDOW_EXPIRED -> content.deliveryWindowButton.orEmpty()
        }.getExhaustive(),
        errorBannerType = errorBannerType,
        alert = isAlreadyRendered
    )
}

/**
 * The pickup-only banner has no link. Only the type HAS_PICKUP_ITEM lets callers tell it apart
 * from the contact banner.
 */
fun getMailErrorBannerItemState(content: CheckoutScreenResponse): MailErrorBannerItemState {

    return MailErrorBannerItemState(
        title = content.rxPickupOnlyBannerHeader,
        errorADA = content.attentionADA,
        errorContent = content.rxPickupOnlyBannerDesc,
        checkoutErrorBannerType = CheckoutErrorBannerType.HAS_PICKUP_ITEM
    )
}

/**
 * Reuses the mail banner state for missing contact info, with the link shown and the error-icon
 * accessibility text instead of the attention text.
 */
fun getContactInfoErrorItemState(content: CheckoutScreenResponse): MailErrorBannerItemState {
    return MailErrorBannerItemState(
        title = content.contactInfoErrorBannerTitle,
        errorADA = content.errorIconADA,
        errorContent = content.contactInfoErrorBannerDesc,
        shouldLinkVisible = true,
        linkContent = content.updateContactButton,
        checkoutErrorBannerType = CheckoutErrorBannerType.NO_CONTACT_INFO
    )
}

/**
 * The address and the default badge are shown only for a non-blank address. The badge also
 * requires isDefaultAddress. When hasNoAddressError is true, the button switches from "manage" to
 * "select address".
 */
fun getMailOrderItemState(
    address: String,
    isDefaultAddress: Boolean,
    hasNoAddressError: Boolean,
    content: CheckoutScreenResponse
): MailOrderItemState {

    return MailOrderItemState(
        title = content.shippingAddressHeader,
        address = address,
        addressVisibility = address.isNotKpBlank(),
        noAddressErrorVisibility = hasNoAddressError,
        noAddressErrorText = content.deliveryAddressBannerDescription,
        noAddressErrorTextADA = "${content.errorIconADA} ${content.deliveryAddressBannerDescription}",
        manageDeliveryAddressButton = if (hasNoAddressError) content.selectAddressButton else content.manageShippingButtonTitle,
        isDefaultBadgeVisible = address.isNotKpBlank() && isDefaultAddress,
        defaultAddressBadgeText = content.defaultBadgeTitle,
        defaultAddressBadgeTextADA = content.defaultBadgeTitle
    )
}

/**
 * The state has three outcomes. With no pharmacy selected, the address is hidden and the "no
 * pharmacy" error and find button appear. With an invalid pharmacy, the address stays visible and
 * the "invalid" error and button appear. With a valid one, the choose button appears and the error
 * is hidden. The error text reads invalidPharmacyDesc whenever a pharmacy exists, but it is shown
 * only when that pharmacy is invalid.
 */
fun getPickUpSectionItemState(
    content: CheckoutScreenResponse,
    pharmacyPickUpResponse: PharmacyPickUpResponse
): PharmacyPickUpSectionItemState {
    return PharmacyPickUpSectionItemState(
        title = content.pharmacyTitle,
        addressHeader = content.addressTitle,
        pharmacyAddress = getPharmacyAddress(pharmacyPickUpResponse.selectedPharmacy),
        hoursHeader = content.hoursTitle,
        pharmacyHour = pharmacyPickUpResponse.selectedPharmacy?.hours,
        addressVisibility = pharmacyPickUpResponse.selectedPharmacy != null,
        pharmacyErrorVisibility = pharmacyPickUpResponse.selectedPharmacy == null || !pharmacyPickUpResponse.isValidPharmacy,
        noPharmacyErrorText = if (pharmacyPickUpResponse.selectedPharmacy == null)
            content.noPharmacyErrorText else content.invalidPharmacyDesc,
        choosePharmacyButton = if (pharmacyPickUpResponse.selectedPharmacy == null)
            content.findPharmacyButtonText else
            if (!pharmacyPickUpResponse.isValidPharmacy)
                content.invalidPharmacyButtonText else
                content.choosePharmacyButtonText,
        defaultPharmacyBadgeText = content.defaultPharmacy,
        defaultPharmacyBadgeTextADA = content.defaultPharmacyADA,
        isDefaultBadgeVisible = pharmacyPickUpResponse.isDefaultPharmacy
    )
}

/**
 * Puts the pharmacy name on the first line and the formatted address below it. Null details give
 * "".
 */
fun getPharmacyAddress(facilityDetails: FacilityDetails?): String {
    return facilityDetails?.let { "${facilityDetails.pharmacyName}\n${FacilityAddressFormatter.formatAddressTextWithNewLine(facilityDetails)}" }
        ?: ""
}

/**
 * The two tab indicators are set independently from shippingMethodType. Only the shipping text
 * switches style: Inky when shipping is selected, Dolphin otherwise. The accessibility titles
 * switch between their selected and unselected variants.
 */
fun getTitleItemState(
    shippingMethodType: ShippingMethodType,
    content: CheckoutScreenResponse
): TitleItemState {
    return TitleItemState(
        title = content.deliveryDetailsHeader,
        pickupText = content.pickupButtonTitle,
        pickupIconContentDescription = content.pickupButtonTitle,
        shippingIconContentDescription = content.shippingButtonTitle,
        shippingText = content.shippingButtonTitle,
        indicatorPickup = shippingMethodType == ShippingMethodType.PICKUP,
        indicatorShipping = shippingMethodType == ShippingMethodType.SHIPPING,
        shippingTextStyle = if (shippingMethodType == ShippingMethodType.SHIPPING) Kp_TextAppearance_Display4_Inky
        else Kp_TextAppearance_Display4_Dolphin,
        pickUpTitleAda = if (shippingMethodType == ShippingMethodType.PICKUP) content.selectedPickupButtonTitle
        else content.unSelectedPickupButtonTitle,
        shippingTitleAda = if (shippingMethodType == ShippingMethodType.SHIPPING) content.selectedShippingButtonTitleADA
        else content.unSelectedShippingButtonTitleADA
    )
}

/**
 * Unlike getErrorAddressBannerSection, this banner always has alert set to true.
 */
fun getSddTimeSelectionErrorItemState(content: CheckoutScreenResponse): SddTimeErrorItemState =
    SddTimeErrorItemState(
        title = content.selectTimeBannerHeaderText,
        errorContent = content.selectTimeBannerMessageText,
        linkContent = content.selectTimeBannerLinkText,
        alert = true,
        errorBannerType = ErrorBannerType.SDD_TIME
    )

/**
 * Every card field is read null-safely with a fallback of "", so a null paymentCardInfo still
 * yields a state. Example: cardType "X" and ccNumber "1234" give cardType "X ****1234", while null
 * card data gives " ****". The expiry always starts with expiryDateTitle and a space, followed by
 * the parsed date when one exists. hasPaymentError is set from showDefaultTagAtPayment.
 */
fun getPaymentSection(
    paymentCardInfo: PaymentCardInfo?,
    content: CheckoutScreenResponse,
    errorMessage: String,
    showDefaultTagAtPayment: Boolean,
    isHpa: Boolean
): PaymentDetailsItemState {
    val firstName = paymentCardInfo?.creditCardDetails?.firstName.orEmpty()
    val middleInitial = paymentCardInfo?.creditCardDetails?.middleInitial.orEmpty()
    val cardNumber = "${paymentCardInfo?.creditCardDetails?.cardType.orEmpty()}" +
        " ****${paymentCardInfo?.creditCardDetails?.ccNumber.orEmpty()}"
    val cardToken = paymentCardInfo?.creditCardDetails?.paymentToken.orEmpty()
    val expiry = content.expiryDateTitle +
        " ${paymentCardInfo?.creditCardDetails
            ?.expDate?.run { parseDateFromMMYYToMMYYYY(this) }.orEmpty()}"
    val isDefaultCard = paymentCardInfo?.creditCardDetails?.isDefaultCard ?: false
    val isExpired = paymentCardInfo?.creditCardDetails?.isExpired ?: false
    val defaultTagText = content.defaultPaymentBadge ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
    val zipCode = paymentCardInfo?.creditCardDetails?.zipCode.orEmpty()
    val cardNumberText = paymentCardInfo?.creditCardDetails?.ccNumber.orEmpty()
    val paymentFailedError = errorMessage

    return PaymentDetailsItemState(
        mFirstName = firstName,
        middleInitial = middleInitial,
        cardType = cardNumber,
        ccNumber = cardNumberText,
        paymentToken = cardToken,
        expDate = expiry,
        defaultCard = isDefaultCard,
        expired = isExpired,
        zipCode = zipCode,
        txtDefaultPayment = defaultTagText,
        isHpaAvailable = isHpa,
        cardImage = when {
            // The logo is chosen by comparing the raw cardType with each CardTypeEnum raw source
            // in order. A null or unmatched type gets the generic logo.
            paymentCardInfo?.creditCardDetails?.cardType == CardTypeEnum.VISA.getRawSource() ->
                R.drawable.ic_logo_visa

            paymentCardInfo?.creditCardDetails?.cardType == CardTypeEnum.MASTERCARD.getRawSource() ->
                R.drawable.ic_logo_mastercard

            paymentCardInfo?.creditCardDetails?.cardType == CardTypeEnum.DISCOVER.getRawSource() ->
                R.drawable.ic_logo_discover

            paymentCardInfo?.creditCardDetails?.cardType == CardTypeEnum.AMEX.getRawSource() ->
                R.drawable.ic_logo_amex
            else ->
                R.drawable.ic_logo_generic
        },
        paymentMessage = content.hpaPaymentMessage ?: ContentValuesUtil.getPaymentDisclaimerText(null, false),
        hasPaymentError = showDefaultTagAtPayment,
        paymentErrorMessage = paymentFailedError
    )
}

fun getAccessibilityOptionItemState(
    shouldExpand: Boolean,
    content: CheckoutScreenResponse
): AccessibilityOptionItemState {
    return AccessibilityOptionItemState(
        title = content.accessibilityTitle,
        moreButton = content.moreButtonTitle,
        lessButton = content.lessButtonTitle,
        accessibilityContent = content.accessibilityDescription,
        shouldExpandContent = shouldExpand
    )
}

fun getMedicalExceptionItemState(content: CheckoutScreenResponse): MedicalExceptionItemState {
    return MedicalExceptionItemState(
        message = content.mediCalException?.let { TextResource.fromString(it) }
            ?: TextResource.fromStringId(R.string.medi_cal_shipping_disclaimer)
    )
}

fun getMultipleCardsAddedSection(errorMessage: String, buttonTitle: String) = PaymentMultiPaymentOptions(
    errorMessage = errorMessage,
    buttonTitle = buttonTitle
)

fun getCheckoutSectionFooterItemState(content: CheckoutScreenResponse): CheckoutSectionFooterItemState {
    return CheckoutSectionFooterItemState(
        footer = content.checkoutFooterMessage
    )
}

/**
 * NDD and SDD titles append their fee text from checkoutMailError after " - ". Every other type
 * uses the free-shipping title. The accessibility variants join the selected or unselected text
 * and the fee with two spaces.
 */
fun getMailOrderSelectionItemState(
    content: CheckoutScreenResponse,
    promiseTime: String,
    isSelected: Boolean,
    fulfilmentType: FulfilmentType,
    shouldDisplayDivider: Boolean,
    checkoutMailError: CheckoutMailError
): MailOrderSelectionItemState {
    return MailOrderSelectionItemState(
        mailTitle = when (fulfilmentType) {
            FulfilmentType.NEXT_DAY_DELIVERY -> {
                "${content.nextDayDeliveryTitle} - ${checkoutMailError.nddFeeText}"
            }

            FulfilmentType.SAME_DAY_DELIVERY -> {
                "${content.sameDayDeliveryTitle} - ${checkoutMailError.sddFeeText}"
            }

            else -> {
                content.freeShippingTitle
            }
        }.getExhaustive(),
        mailTitleAda = when (fulfilmentType) {
            FulfilmentType.NEXT_DAY_DELIVERY -> {
                if (isSelected) {
                    "${content.selectedNextDayDeliveryADA}  ${checkoutMailError.nddFeeText}"
                } else {
                    "${content.unselectedNextDayDeliveryADA}  ${checkoutMailError.nddFeeText}"
                }
            }
            FulfilmentType.SAME_DAY_DELIVERY -> {
                if (isSelected) {
                    "${content.selectedSameDayDeliveryADA}  ${checkoutMailError.sddFeeText}"
                } else {
                    "${content.unselectedSameDayDeliveryADA}  ${checkoutMailError.sddFeeText}"
                }
            }
            else -> {
                if (isSelected) {
                    content.selectedFreeShippingADA
                } else {
                    content.unselectedFreeShippingADA
                }
            }
        }.getExhaustive(),
        isChecked = isSelected,
        mailPromiseTime = if (promiseTime.isNotKpBlank()) promiseTime else content.freeShippingDescription,
        fulfilmentType = fulfilmentType,
        shouldDisplayDivider = shouldDisplayDivider
    )
}

/**
 * Only STANDARD_PICKUP gets the standard texts. Every other fulfilment type passed here is shown
 * with the priority-pickup title, accessibility text and expected time.
 */
fun getPickUpSelectionItemState(
    content: CheckoutScreenResponse,
    isSelected: Boolean,
    fulfilmentType: FulfilmentType,
    shouldDisplayDivider: Boolean
): PharmacyPickUpTypeItemState {

    return PharmacyPickUpTypeItemState(
        pickUpTitle = when (fulfilmentType) {
            FulfilmentType.STANDARD_PICKUP -> content.standardPickUpTitle
            else -> content.priorityPickUpTitle
        }.getExhaustive(),
        pickUpTitleAda = when (fulfilmentType) {
            FulfilmentType.STANDARD_PICKUP ->
                if (isSelected) {
                    content.standardPickUpSelectedADA
                } else {
                    content.standardPickUpNotSelectedADA
                }
            else ->
                if (isSelected) {
                    content.priorityPickUpSelectedADA
                } else {
                    content.priorityPickUpNotSelectedADA
                }
        }.getExhaustive(),
        pickUpPromiseTime = when (fulfilmentType) {
            FulfilmentType.STANDARD_PICKUP -> content.standardExpectedTime
            else -> content.priorityExpectedTimeWithHeader
        }.getExhaustive(),
        isChecked = isSelected,
        fulfilmentType = fulfilmentType,
        shouldDisplayDivider = shouldDisplayDivider
    )
}

fun getShippingMethodItemState(content: CheckoutScreenResponse): ShippingMethodItemState {
    return ShippingMethodItemState(
        title = content.deliveryMethodTitle
    )
}

/**
 * Blank instructions and the literal "None" both show noneTitle. The button is chosen by comparing
 * the shown text with noneTitle. So an instruction that matches noneTitle exactly also gets the
 * "add" button, and any other text gets "edit".
 */
fun getSpecialInstructionItemState(
    content: CheckoutScreenResponse,
    rapidDeliveryContent: CheckoutRapidDeliveryContent,
    specialInstructions: String
): SpecialInstructionItemState {
    val instructionText = if (specialInstructions.isKpBlank() || specialInstructions == "None") content.noneTitle else specialInstructions
    return SpecialInstructionItemState(
        title = rapidDeliveryContent.specialInstructionForNDDHeader,
        specialInstruction = instructionText,
        buttonText = if (instructionText == content.noneTitle) {
            content.addSpecialInstructionButton
        } else {
            content.editSpecialInstructionButton
        }
    )
}

/**
 * Only blank instructions map to noneTitle here; the literal "None" is shown as typed. The add or
 * edit button depends on whether a delivery window is selected, not on the instructions.
 */
fun getSpecialInstructionForSDDItemState(
    content: CheckoutScreenResponse,
    rapidDeliveryContent: CheckoutRapidDeliveryContent,
    specialInstructions: String,
    deliveryWindowText: String,
    deliveryWindow: DeliveryWindow?
): SpecialInstructionSDDItemState {
    val instructionText = if (specialInstructions.isKpBlank()) content.noneTitle else specialInstructions
    return SpecialInstructionSDDItemState(
        title = content.sameDayDeliveryTitle,
        specialInstruction = instructionText,
        selectedTimeSlotText = deliveryWindowText,
        selectedDeliveryWindow = deliveryWindow,
        buttonText = if (deliveryWindow == null) {
            rapidDeliveryContent.addSameDayDeliveryButtonText
        } else {
            rapidDeliveryContent.editSameDayDeliveryButtonText
        },
        deliveryDetailsLabel = rapidDeliveryContent.sddSelctedHeader,
        deliveryTimeLabel = rapidDeliveryContent.deliveryTime,
        notesLabel = rapidDeliveryContent.notesLabelText,
        selectDeliveryTimeError = rapidDeliveryContent.deliveryTimeFieldErrorText,
        selectDeliveryTimeErrorADA = content.attentionADA + rapidDeliveryContent.deliveryTimeFieldErrorText
    )
}

fun getPaymentItemTitleItemState(content: CheckoutScreenResponse): PaymentTitleItemState {
    return PaymentTitleItemState(
        title = content.paymentMethodType ?: ContentValuesUtil.getPaymentDisclaimerText(null, false)
    )
}
fun getPaymentItemCardTitleItemState(
    content: CheckoutScreenResponse,
    showHpa: Boolean
): PaymentCardTitleItemState {
    return PaymentCardTitleItemState(
        title = content.paymentMethodTitle ?: ContentValuesUtil.getPaymentDisclaimerText(null, false),
        isHpaAvailable = showHpa
    )
}

/**
 * The title is resolved twice with the same arguments: once for display, and once with
 * attentionADA in front for accessibility. The description reuses getCostSavingBannerMessage, so
 * types other than the two known ones give an empty body.
 */
fun getSaveCostBannerItemState(
    content: CheckoutScreenResponse,
    costSavingBannerType: CostSavingBannerType,
    cartList: List<PrescriptionItem>
): SaveCostBannerItemState {
    return SaveCostBannerItemState(
        bannerTitle = getCostSavingBannerTitle(
            content,
            costSavingBannerType
        ),
        bannerDescription = getCostSavingBannerMessage(
            content,
            costSavingBannerType,
            cartList
        ),
        bannerButtonText = content.costSavingButton,
        costSavingBannerType = costSavingBannerType,
        bannerTitleADA = content.attentionADA + getCostSavingBannerTitle(
            content,
            costSavingBannerType
        )
    )
}
