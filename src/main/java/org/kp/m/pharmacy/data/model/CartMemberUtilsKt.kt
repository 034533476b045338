/*
 * Extension functions over cart prescription items and member benefit records that derive checkout
 * text, flags and totals. Each item is classified by memberType into subscriber, proxy or someone
 * else, and that class decides grouping, deduplication and which benefit record an item matches
 * (guid, relID or mrnValue). Day-supply values come from the user's selection per delivery method
 * when quantity change is enabled, and from the highest fill option otherwise; these feed the RAR,
 * PBM denial, cost-saving and editability checks. Two functions write into items (zcp,
 * isMailable), so results that read those fields depend on those calls having run first.
 */
package org.kp.m.pharmacy.data.model

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.ZonedDateTime
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.exhaustive
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.isAfterThanDay
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.BenefitType
import org.kp.m.pharmacy.MemberType
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.MemberBenefitDetails
import org.kp.m.pharmacy.cart.usecase.isMailable
import org.kp.m.pharmacy.checkoutflow.viewmodel.CostSavingBannerType
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getDaysOfSupply
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.usecase.getAllFillOptionByDeliveryMethod
import org.kp.m.pharmacy.medicationlist.usecase.getFillOptionByDaySupply
import org.kp.m.pharmacy.medicationlist.usecase.getHighestDaySupplyFillOptionIfAny
import org.kp.m.pharmacy.medicationlist.usecase.toDoubleOrDefault
import org.kp.m.pharmacy.repository.remote.responsemodel.MailabilityDetails
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.m.pharmacy.utils.RxDetailResponseCode

/**
 * Returns the first subscriber item, or null when the cart has none; only this one subscriber
 * entry is used for benefit lookups such as the waiver check.
 */
fun List<PrescriptionItem>.getSubscriber(): PrescriptionItem? {
    return subscriberCartItems().firstOrNull()
}

fun List<PrescriptionItem>.subscriberCartItems(): List<PrescriptionItem> {
    return this.filter {
        it.memberType() == MemberType.SUBSCRIBER
    }
}

/**
 * With AFC cost on and quantity change off, the daysOfSupply template gets the supply alone; with
 * quantity change on and a supply parsing above 0.0, the amount template gets quantity then supply
 * (e.g. "180" and "90"); every other case yields "". Quantity change therefore wins whenever it is
 * enabled.
 */
fun PrescriptionItem.getDaysOfSupplyAmountText(
    fulfilmentType: FulfilmentType,
    content: CheckoutScreenResponse
): String? {
    val daySupplyByValue = getDaySupplyByValue(fulfilmentType)
    return if (isAfcCostEnabled && !isChangeQtyEnabled) {
        AemContentHelper.getAemFormatData(
            content.daysOfSupply,
            listOf(daySupplyByValue)
        )
    } else if (isChangeQtyEnabled && daySupplyByValue.toDoubleOrDefault() > 0.0) {
        AemDataFormatter.getAemFormatData(
            content.amountHighestDaysOfSupplyValue,
            listOf(
                getQuantityForFulfilmentType(fulfilmentType).nonNullValueOrDefault(),
                daySupplyByValue.nonNullValueOrDefault()
            )
        )
    } else {
        ""
    }
}

/**
 * Unlike the visible text, this accessibility text is always formatted, with no flag checks, and
 * passes quantity and supply through without null defaults.
 */
fun PrescriptionItem.getDaysOfSupplyAmountADA(
    content: CheckoutScreenResponse,
    fulfilmentType: FulfilmentType
): String? {
    return AemContentHelper.getAemFormatData(
        content.amountHighestDaysOfSupplyValueADA,
        listOf(
            getQuantityForFulfilmentType(fulfilmentType),
            this.getDaySupplyByValue(fulfilmentType)
        )
    )
}

fun PrescriptionItem.getDaysOfSupplyAmountLabel(
    content: CheckoutScreenResponse
): String {
    return if (isAfcCostEnabled && !isChangeQtyEnabled) {
        // The "%@" placeholder is removed so the supply template doubles as a bare label.
        content.daysOfSupply.nonNullValueOrDefault().replace("%@", "")
    } else if (isChangeQtyEnabled) {
        content.amountLabel.orEmpty()
    } else {
        ""
    }
}

/**
 * Yields the message only when AFC cost is enabled and the RAR check passes for this fulfilment;
 * MAIL uses the mailable check, every other type the pickup one, and a null or blank message
 * becomes "".
 */
fun PrescriptionItem.getRarMessage(
    message: String?,
    fulfilmentType: FulfilmentType
): String {
    var result = ""
    if (this.isAfcCostEnabled) {
        if (this.isRarMessageToShow(fulfilmentType == FulfilmentType.MAIL)) {
            result = if (!message.isNullOrBlank()) message else ""
        }
    }
    return result
}

/**
 * An item already in RAR status always shows the message; otherwise it depends on whether the "M"
 * or "L" day supply exceeds the item's threshold.
 */
fun PrescriptionItem.isRarMessageToShow(isMailableDelivery: Boolean): Boolean {
    return if (this.isRarStatus)
        true
    else {
        if (isMailableDelivery) {
            this.isDaysSupplyAboveThreshold("M")
        } else {
            this.isDaysSupplyAboveThreshold("L")
        }
    }
}

/**
 * Supply is the selected value for the method when quantity change is on, else the daysSupply of
 * the highest fill option for the method and ocValue, or 0.0 without fill options. The comparison
 * is strict: threshold "30" with supply "90" is true, with "30" false; a blank threshold is always
 * false.
 */
fun PrescriptionItem.isDaysSupplyAboveThreshold(deliveryMethod: String): Boolean {
    var daySupply = 0.0
    if (this.isChangeQtyEnabled) {
        daySupply = this.getSelectedDaySupply(deliveryMethod).toDoubleOrDefault()
    } else {
        daySupply = this.fillOptions?.let {
            it.getHighestDaySupplyFillOptionIfAny(
                deliveryMethod,
                this.ocValue
            )?.daysSupply.toDoubleOrDefault()
        } ?: 0.0
    }
    return this.daysSupplyThreshold.isNotKpBlank() && daySupply > this.daysSupplyThreshold.toDoubleOrDefault()
}

/**
 * A type of "M" checks the mailable selection against "M" options; any other type checks the
 * pickup selection against "L" options.
 */
fun PrescriptionItem.isEditDayOfSupplyAvailable(fulfilmentType: FulfilmentType): Boolean {
    return if (fulfilmentType.type == "M") {
        hasMultipleDaySupplyOptions(
            "M",
            this.selectedDaysOfSupplyForMailable
        )
    } else {
        hasMultipleDaySupplyOptions(
            "L",
            this.selectedDaysOfSupplyForPickUp
        )
    }
}

/**
 * Quantity-change items report what the user selected; others fall back to getDaysOfSupply for the
 * fulfilment type.
 */
fun PrescriptionItem.getDaySupplyByValue(fulfilmentType: FulfilmentType): String? {
    return if (this.isChangeQtyEnabled) {
        getSelectedDaySupply(fulfilmentType.type)
    } else {
        this.getDaysOfSupply(fulfilmentType)
    }
}

fun List<PrescriptionItem>.containsCostSavingEligibleItem(): Boolean {
    // An empty or non-mailable cart returns false before any item is inspected.
    return if (this.isEmpty() || !this.isMailable())
        false
    else {
        this.any { it.isCostSavingEligible() }
    }
}

/**
 * Sums costSavingAmount over eligible items and formats with exactly two decimals and English
 * symbols, so the separator is "." on any device locale; "5.5" plus "3" gives "8.50", and no
 * eligible items gives "0.00".
 */
fun List<PrescriptionItem>.getTotalCostSavingAmount(): String {
    var totalCostSavingAmount = 0.0
    this.filter { it.isCostSavingEligible() }
        .map {
            totalCostSavingAmount += it.costSavingAmount.toDoubleOrDefault()
        }
    return DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(totalCostSavingAmount)
}

/**
 * Order matters: the savings banner takes precedence; the convenience banner needs every item
 * mailable and AFC-enabled, and isNotEmpty is required because all is true on an empty list.
 */
fun List<PrescriptionItem>.getCostSavingBannerType(): CostSavingBannerType {
    return when {
        containsCostSavingEligibleItem() -> CostSavingBannerType.CLEAR_SAVE_MONEY
        this.isNotEmpty() && all { it.isMailable && it.isAfcCostEnabled } -> CostSavingBannerType.CONVENIENCE_BANNER
        else -> CostSavingBannerType.NONE
    }
}

/**
 * All four conditions must hold, including equal highest supply across both delivery methods.
 */
fun PrescriptionItem.isCostSavingEligible(): Boolean {
    return (this.isAfcCostEnabled) && this.isCostSavings
            && this.costSavingAmount.isNotKpBlank()
            && hasEqualHighestDaySupply()
}

/**
 * Both "L" and "M" highest options must exist with the same daysSupply; "90" and "90" passes, "90"
 * and "30" fails, and a missing side fails. Equality is on the strings, so "90" and "90.0" differ.
 */
fun PrescriptionItem.hasEqualHighestDaySupply(): Boolean {
    val highestDaySupplyForRetail: FillOptions? = this.fillOptions.getHighestDaySupplyFillOptionIfAny(
        "L",
        this.ocValue
    )
    val highestDaySupplyForMail: FillOptions? = this.fillOptions.getHighestDaySupplyFillOptionIfAny(
        "M",
        this.ocValue
    )
    return highestDaySupplyForRetail != null && highestDaySupplyForMail != null
            && highestDaySupplyForRetail.daysSupply == highestDaySupplyForMail.daysSupply
}

/**
 * Keeps every proxy item, duplicates included, unlike getProxyMembers, which keeps one per relID.
 */
fun List<PrescriptionItem>.getItemAddedByProxyMembers(): List<PrescriptionItem> {
    return this.mapNotNull { element ->
        if (element.memberType() == MemberType.PROXY)
            element
        else null
    }
}

fun List<PrescriptionItem>.getItemAddedBySomeoneElseMembers(): List<PrescriptionItem> {
    return this.mapNotNull { element ->
        if (element.memberType() == MemberType.SOME_ONE_ELSE)
            element
        else null
    }
}

/**
 * Keeps the first item for each distinct mrnValue, so each someone-else member appears once.
 */
fun List<PrescriptionItem>.getSomeoneElseMembers(): List<PrescriptionItem> {
    return this.filter { element: PrescriptionItem ->
        element.memberType() == MemberType.SOME_ONE_ELSE
    }.distinctBy { it.mrnValue }
}

/**
 * Keeps the first item for each distinct relID, one entry per proxy member.
 */
fun List<PrescriptionItem>.getProxyMembers(): List<PrescriptionItem> {
    return this.filter {
        it.memberType() == MemberType.PROXY
    }.distinctBy { it.relID }
}

/**
 * Null when no fill option matches the method and selected supply; "" when the match has a blank
 * quantity.
 */
fun PrescriptionItem.getFillOptionQuantity(deliveryMethod: String, selectDaySupply: String?): String? {
    val fillOptions = this.fillOptions.getFillOptionByDaySupply(
        deliveryMethod,
        selectDaySupply
    )
    return fillOptions?.run {
        if (quantity.isNotKpBlank())
            quantity
        else
            ""
    }
}

/**
 * MAIL reads the "M" option for the mailable selection; every other type reads the "L" option for
 * the pickup selection.
 */
fun PrescriptionItem.getQuantityForFulfilmentType(fulfilmentType: FulfilmentType): String? {
    return if (fulfilmentType == FulfilmentType.MAIL) {
        getFillOptionQuantity(
            "M",
            selectedDaysOfSupplyForMailable
        )
    } else {
        getFillOptionQuantity(
            "L",
            selectedDaysOfSupplyForPickUp
        )

    }
}

/**
 * True when any indicator code equals the rapid delivery waiver code.
 */
fun MemberBenefitDetails.hasRapidDeliveryWaiver(): Boolean {
    return this.indicators.any {
        it.code == BenefitType.RAPID_DELIVERY_WAIVER.code
    }
}

/**
 * True when any indicator code equals the zero copay code.
 */
fun MemberBenefitDetails.hasZeroCopay(): Boolean {
    return this.indicators.any {
        it.code == BenefitType.ZERO_COPAY.code
    }
}

/**
 * Null or empty details give false. Checks one subscriber entry plus one entry per proxy relID and
 * per someone-else mrnValue; getSubscriber can add null, hence the nullable list and safe call.
 */
fun List<PrescriptionItem>.isRapidDeliveryFeeWaived(rxBenefitDetails: List<MemberBenefitDetails>?, guid: String): Boolean {
    if (rxBenefitDetails.isNullOrEmpty()) {
        return false
    }
    val benefitItems = mutableListOf<PrescriptionItem?>()
    benefitItems.add(getSubscriber())
    benefitItems.addAll(getProxyMembers())
    benefitItems.addAll(getSomeoneElseMembers())

    return benefitItems.any {
        val memberBenefitDetails = it?.memberBenefit(rxBenefitDetails, guid)
        memberBenefitDetails != null && memberBenefitDetails.hasRapidDeliveryWaiver()
    }
}

/**
 * Subscribers match on guid, proxies on relID and someone-else items on mrnValue, each also
 * requiring the matching idType; the first match wins and an unclassified item gets null.
 */
fun PrescriptionItem.memberBenefit(rxBenefitDetails: List<MemberBenefitDetails>?, guid: String): MemberBenefitDetails? {
    if (rxBenefitDetails.isNullOrEmpty()) {
        return null
    }
    return when (this.memberType()) {
        MemberType.SUBSCRIBER -> rxBenefitDetails.firstOrNull {
            it.idType == MemberType.SUBSCRIBER.type && guid == it.idValue
        }

        MemberType.PROXY -> rxBenefitDetails.firstOrNull {
            it.idType == MemberType.PROXY.type && it.idValue == relID
        }

        MemberType.SOME_ONE_ELSE -> rxBenefitDetails.firstOrNull {
            it.idType == MemberType.SOME_ONE_ELSE.type && it.idValue == mrnValue
        }

        null -> null
    }.exhaustive
}

/**
 * Unlike the waiver check, every classified item is visited without deduplication, and matching
 * items get zcp set to true; zcp is never set back to false here.
 */
fun List<PrescriptionItem>.isZeroCopay(rxBenefitDetails: List<MemberBenefitDetails>?, guid: String) {
    val benefitItems = mutableListOf<PrescriptionItem>()
    benefitItems.addAll(subscriberCartItems())
    benefitItems.addAll(getItemAddedByProxyMembers())
    benefitItems.addAll(getItemAddedBySomeoneElseMembers())

    benefitItems.forEach {
        val memberBenefitDetails = it.memberBenefit(rxBenefitDetails, guid)
        if (memberBenefitDetails != null && memberBenefitDetails.hasZeroCopay())
            it.zcp = true
    }
}

/**
 * Matches on rxnum equal to rxNumber, first detail wins; unmatched items keep their isMailable,
 * and any mailable value other than the exact string "true" sets it false.
 */
fun List<PrescriptionItem>.mapShoppingItemWithMailableEligibilityResponse(mailabilityDetailList: List<MailabilityDetails>) {
    this.forEach { cartItem ->
        val eligibility =
            mailabilityDetailList.firstOrNull { it.rxnum == cartItem.rxNumber }
        if (eligibility != null) {
            cartItem.isMailable = eligibility.mailable == "true"
        }
    }
}

/**
 * isSelf takes priority; a non-blank relID means proxy even when mrnValue is set; mrnValue counts
 * only when relID is blank; neither gives null.
 */
fun PrescriptionItem.memberType(): MemberType? {
    val memberType = when {
        this.isSelf -> MemberType.SUBSCRIBER
        !this.isSelf && this.relID.isNotKpBlank() -> MemberType.PROXY
        !this.isSelf && this.relID.isKpBlank() && this.mrnValue.isNotKpBlank() -> MemberType.SOME_ONE_ELSE
        else -> {
            null
        }
    }
    return memberType.exhaustive
}

/**
 * Any method other than "M" falls back to the pickup selection.
 */
fun PrescriptionItem.getSelectedDaySupply(deliveryMethod: String): String? {
    return when (deliveryMethod) {
        "M" -> selectedDaysOfSupplyForMailable
        else -> selectedDaysOfSupplyForPickUp
    }
}

/**
 * Quantity change checks the option matching the selected supply, else AFC cost checks the highest
 * option; "Denied" matches case-insensitively, and a missing option or status, or neither flag,
 * gives false.
 */
fun PrescriptionItem.isPbmDenied(fulfilmentType: FulfilmentType): Boolean {
    val deliveryMethod = if (fulfilmentType.type == "M")
        "M" else "L"

    return when {
        isChangeQtyEnabled -> {
            val selectedDaysSupply =
                if (deliveryMethod == "M") selectedDaysOfSupplyForMailable
                else selectedDaysOfSupplyForPickUp
            val fillOption: FillOptions? =
                fillOptions.getFillOptionByDaySupply(
                    deliveryMethod,
                    selectedDaysSupply
                )
            fillOption?.copaysttsdtl?.lowercase()
                ?.equals("Denied", ignoreCase = true) ?: false
        }

        isAfcCostEnabled -> {
            val highestDaySupply =
                fillOptions.getHighestDaySupplyFillOptionIfAny(
                    deliveryMethod,
                    ocValue
                )
            highestDaySupply?.copaysttsdtl?.lowercase()
                ?.equals("Denied", ignoreCase = true) ?: false
        }

        else -> false
    }
}

fun PrescriptionItem.hasMultipleDaySupplyOptions(
    deliveryMethod: String,
    selectedDaySupply: String?
): Boolean {
    val finalOCValue = this.ocValue.nonNullValueOrDefault()
    val fillOptionCount = this.fillOptions?.getAllFillOptionByDeliveryMethod(
        deliveryMethod,
        deliveryMethod == "L",
        this.ocValue
    )
    // For "L" with exactly one option, editability means that option's daysSupply equals the OC
    // value; a null list counts as zero options and gives false, and more than one option gives
    // true.
    return if (fillOptionCount != null && fillOptionCount.size == 1 && deliveryMethod == "L")
        fillOptionCount[0].daysSupply == finalOCValue
    else {
        // A single option whose selected supply equals the OC value still counts as editable
        ((if (fillOptionCount?.size == 1 && selectedDaySupply == finalOCValue)
            2 else fillOptionCount?.size) ?: 0) > 1
    }
}

/**
 * True when any item belongs to the signed-in member (isSelf).
 */
fun List<PrescriptionItem>.isOnePrescriptionOrderedForSubscriber(): Boolean {
    return this.any { it.isSelf }
}

/**
 * A null string yields null; otherwise parsed with the slash-separated month/day/year format.
 */
fun String?.parseFillDate(): ZonedDateTime? {
    return this?.let {
        it.parseZonedDateTime(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH, true)
    }
}

/**
 * With AFC cost on, the item's own isMailable picks the "M" or "L" threshold; otherwise only the
 * response code decides.
 */
fun PrescriptionItem.isRARCheckRequired(): Boolean {
    return if (this.isAfcCostEnabled) {
        this.isRarMessageToShow(this.isMailable)
    } else {
        RxDetailResponseCode.isRefillAuthorizationRequest(this.rxDetailResponseCode)
    }
}

/**
 * With quantity change on and a non-blank format, a fill date parsing to after today returns the
 * formatted date message via a non-local return from the inline lambdas; null, unparseable or
 * non-future dates fall through to the RAR message.
 */
fun PrescriptionItem.getCartItemMessage(
    fillDate: String?,
    aemContentFormat: String?,
    aemMessage: String?,
    fulfilmentType: FulfilmentType
): String {
    if (isChangeQtyEnabled) {
        aemContentFormat?.let {
            if (it.isNotBlank()) {
                fillDate.parseFillDate()?.let { date ->
                    if (date.isAfterThanDay(RelativeDates.today))
                        return AemContentHelper.getAemFormatData(it, listOf(fillDate))
                }
            }
        }
    }
    return getRarMessage(aemMessage, fulfilmentType)
}

/**
 * True when at least one item needs no RAR check; an empty cart gives false.
 */
fun List<PrescriptionItem>.doesShoppingCartContainsNonRARPrescription(): Boolean {
    return this.any { !it.isRARCheckRequired() }
}
