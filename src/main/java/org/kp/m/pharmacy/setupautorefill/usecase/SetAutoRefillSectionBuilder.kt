/*
 * Builds the ordered list of view items for the auto-refill setup screen from screen content,
 * prescriptions, the selected payment card and status flags. getSetAutoRefillSections is the entry
 * point. It adds a header, then calls the banner, payment, prescription and recurring-charge
 * builders in a fixed order, with single items for delivery, mobile number, accessibility, buttons
 * and footer placed between them. Each builder fills a fresh mutable list and returns a read-only
 * copy, so the caller only concatenates. Two standalone helpers look up a proxy's name in the
 * session and test whether a card expires in the current month.
 */
@file:Suppress("TooManyFunctions")

package org.kp.m.pharmacy.setupautorefill.usecase

import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.SetupAutoRefillScreenResponse
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCostForAutoRefill
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.ErrorBannerType
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getAccessibilityOptionItemState
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getAutoRefillCartSection
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getConfirmAndCancelButton
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getDefaultCardErrorSection
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getDefaultPaymentSection
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getDeliveryDetails
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getEstimatedRecurringItemState
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getEstimatedShippingItemState
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getEstimatedTitleItemState
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getFooter
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getHeader
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getMissingDataErrorSection
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getMobileNumberItemSection
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getNextIntervalOfSupplyText
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getPaymentItemTitleItemState
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.getRxCartTitleItemState
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Banners come in a fixed order: address, then at most one card banner, then mobile. The card
 * banners are exclusive and are checked in priority order: no card, then expired, then expiring
 * soon. Only the expiring-soon banner passes false as the third argument.
 */
fun getMissingDataErrorBanners(
    content: SetupAutoRefillScreenResponse,
    hasMissingAddress: Boolean,
    hasNoPaymentCard: Boolean,
    isCardExpired: Boolean,
    hasMissingMobile: Boolean,
    isCardExpiringSoon: Boolean,
    logger: KaiserDeviceLog,
    tag: String
) = mutableListOf<ViewTypeItem>().apply {
    if (hasMissingAddress) {
        add(getMissingDataErrorSection(ErrorBannerType.ADDRESS, content, true))
    }
    if (hasNoPaymentCard) {
        add(
            getMissingDataErrorSection(
                ErrorBannerType.NO_PAYMENT_CARD,
                content,
                true
            )
        )
    } else if (isCardExpired) {
        add(getMissingDataErrorSection(ErrorBannerType.CARD_EXPIRED, content, true))
    } else if (isCardExpiringSoon) {
        add(getMissingDataErrorSection(ErrorBannerType.CARD_EXPIRING_SOON, content, false))
    } else {
        // Reached whenever no card flag is set, including a valid card; nothing is added and the
        // message is only logged under the caller's tag.
        logger.e(tag, "Invalid Error banner")
    }
    if (hasMissingMobile) {
        add(getMissingDataErrorSection(ErrorBannerType.MOBILE, content, true))
    }
}.toList()

/**
 * The title and shipping items are always added, and the recurring-cost item goes between them.
 * The list must not be empty, because first() throws on an empty list.
 */
fun getEstimatedRecurringChargesItemState(
    content: SetupAutoRefillScreenResponse,
    autoRefillList: ArrayList<PrescriptionDetails>
) = mutableListOf<ViewTypeItem>().apply {
    add(getEstimatedTitleItemState(content))
    val estimatedCost = autoRefillList.first().getEstimatedCostForAutoRefill()
    val nextIntervalOfSupply = getNextIntervalOfSupplyText(content, autoRefillList[0])
    // The first prescription decides the cost source: the computed auto-refill estimate when
    // isAfcCostEnabled is true, otherwise its copay amount. Both go through the same formatter.
    val totalCoPayAmount = if (autoRefillList.first().isAfcCostEnabled) {
        formatCopayEstimatedCost(estimatedCost)
    } else {
        formatCopayEstimatedCost(autoRefillList.first().coPayAmount)
    }
    // A formatted "N/A" drops the recurring item, and so does having two or more prescriptions,
    // since the cost shown comes from the first one only.
    if (totalCoPayAmount != "N/A" && autoRefillList.size == 1) {
        add(
            getEstimatedRecurringItemState(
                content,
                totalCoPayAmount,
                nextIntervalOfSupply
            )
        )
    }
    add(getEstimatedShippingItemState(content))
}.toList()

/**
 * Adds the payment title, then exactly one item. Branch order matters: a null card wins over both
 * flags, and expired wins over expiring soon, so only a usable card reaches the default payment
 * item.
 */
fun List<ViewTypeItem>.getPaymentSection(
    content: SetupAutoRefillScreenResponse,
    selectedCard: CreditCardDetails?,
    isExpired: Boolean,
    isExpiringSoon: Boolean
) = mutableListOf<ViewTypeItem>().apply {
    add(getPaymentItemTitleItemState(content))
    when {
        // With no card the alert asks the user to set a payment method. The expired and
        // expiring-soon branches use the update button title instead.
        selectedCard == null -> {
            add(
                getDefaultCardErrorSection(
                    getValidAemContent(content.noDefaultPaymentMethodAlertMessage),
                    content.setPaymentMethodButtonTitle.nonNullValueOrDefault(),
                    getValidAemContent(content.alertIconADA)
                )
            )
        }
        isExpired -> {
            add(
                getDefaultCardErrorSection(
                    getValidAemContent(content.paymentMethodExpiredAlertMessage),
                    content.updatePaymentMethodButtonTitle.nonNullValueOrDefault(),
                    getValidAemContent(content.alertIconADA)
                )
            )
        }
        isExpiringSoon -> {
            add(
                getDefaultCardErrorSection(
                    getValidAemContent(content.paymentMethodExpireSoonAlertMessage),
                    content.updatePaymentMethodButtonTitle.nonNullValueOrDefault(),
                    getValidAemContent(content.alertIconADA)
                )
            )
        }
        else -> {
            add(getDefaultPaymentSection(selectedCard, content))
        }
    }
}.toList()

/**
 * Each prescription becomes one cart item, in list order. isSingleCartItem is true for zero or one
 * prescriptions, and the last argument is true for every item except the final one: with three
 * items, indices 0 and 1 get true and index 2 gets false.
 */
fun getPrescriptionItemSection(
    content: SetupAutoRefillScreenResponse,
    autoRefillList: ArrayList<PrescriptionDetails>,
    logger: KaiserDeviceLog
) = mutableListOf<ViewTypeItem>().apply {
    add(getRxCartTitleItemState(content))
    val listSize = autoRefillList.size
    val isSingleCartItem = listSize <= 1
    for ((index, prescription) in autoRefillList.withIndex()) {
        add(
            getAutoRefillCartSection(
                prescription,
                content,
                isSingleCartItem,
                listSize != index + 1
            )
        )
    }
}.toList()

/**
 * Returns the name of the proxy keyed by relID in the current session's proxy list, or an empty
 * string when there is no entry or no name.
 */
fun getProxyName(relID: String): String {
    val proxyMap = KpSessionManager.getInstance().userSession.proxyList
    return ((proxyMap[relID] as Proxy?)?.name) ?: ""
}

/**
 * Display order: header, banners, delivery, payment, mobile number, prescriptions, accessibility,
 * recurring charges, buttons, footer. hidePaymentSections removes both the banners and the payment
 * section. prescriptionList must be non-empty for the recurring-charges step.
 */
@Suppress("LongParameterList")
fun List<ViewTypeItem>.getSetAutoRefillSections(
    aemContent: SetupAutoRefillScreenResponse,
    showDeliveryDetails: Boolean,
    isDefaultAddress: Boolean,
    defaultAddressDetails: String,
    memberName: String,
    prescriptionList: ArrayList<PrescriptionDetails>,
    hidePaymentSections: Boolean,
    hasMissingAddress: Boolean,
    isConfirmEnabled: Boolean,
    profilePhone: String,
    selectedCard: CreditCardDetails?,
    hasNoPaymentCard: Boolean,
    isCardExpired: Boolean,
    hasMissingMobile: Boolean,
    isCardExpiringSoon: Boolean,
    logger: KaiserDeviceLog,
    tag: String
): List<ViewTypeItem> {
    val dataList = mutableListOf<ViewTypeItem>()
    with(dataList) {
        add(getHeader(aemContent.headerDescription.nonNullValueOrDefault()))
        // Adding error banner section
        if (!hidePaymentSections) {
            addAll(
                getMissingDataErrorBanners(
                    aemContent,
                    hasMissingAddress,
                    hasNoPaymentCard,
                    isCardExpired,
                    hasMissingMobile,
                    isCardExpiringSoon,
                    logger,
                    tag
                )
            )
        }
        // Adding delivery section
        if (showDeliveryDetails) {
            add(
                getDeliveryDetails(
                    aemContent,
                    isDefaultAddress,
                    defaultAddressDetails,
                    memberName
                )
            )
        }
        // Adding payment section
        if (!hidePaymentSections) {
            // The expired flag for the payment section comes from the card itself rather than from
            // isCardExpired, and it is false when no card is selected. The banners above use
            // isCardExpired.
            val defaultCard = selectedCard != null && selectedCard.isExpired
            addAll(getPaymentSection(aemContent, selectedCard, defaultCard, isCardExpiringSoon))
        }
        // Adding mobile number section
        add(getMobileNumberItemSection(aemContent, profilePhone))
        // Adding prescription items
        addAll(getPrescriptionItemSection(aemContent, prescriptionList, logger))
        // Adding accessibility option
        add(getAccessibilityOptionItemState(false, aemContent))
        // Adding recurring charges
        addAll(getEstimatedRecurringChargesItemState(aemContent, prescriptionList))
        // Adding confirm and cancel section
        add(getConfirmAndCancelButton(isConfirmEnabled, aemContent))
        // Adding footer section
        add(
            getFooter(
                aemContent.footerDescription.nonNullValueOrDefault(),
                aemContent.footerDescription.nonNullValueOrDefault()
            )
        )
    }
    return dataList.toList()
}

/**
 * True only when the expiry matches the current month and year, so a card ending next month
 * returns false. The month is zero-padded to two digits, and the year is cut to its last two
 * digits with modulo 100. containsAll ignores order.
 */
fun isDefaultCardExpiringSoon(selectedCard: CreditCardDetails): Boolean {
    val now = RelativeDates.today
    // Current month (two digits) and two-digit year, compared against the "MM/YY" parts of the card
    val expiryThreshold = listOf(String.format("%02d", now.month.value), (now.year % 100).toString())
    val expDate = selectedCard.expDate.split("/")
    return expDate.containsAll(expiryThreshold)
}
