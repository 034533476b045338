/*
 * Maps pharmacy prescription responses into mutable PrescriptionDetails objects, then derives
 * display data from them: fill options, days of supply, estimated copay, RAR checks, status
 * messages and ContentValues rows. The sources are refill lists, AFC detail responses, order-by-Rx
 * records and cached local rows. The builders set base fields first, then overlay AFC info, then
 * set the OC value. Only after that do they compute the default selected days of supply, because
 * that step reads fillOptions, ocValue and dispensedDaysSupply. Most queries go through
 * getHighestDaySupplyFillOptionIfAny, which is keyed on a delivery method code and skips options
 * equal to a positive OC value. The enrichment functions mapWithRxDetails,
 * mapRxStatusDetailFromOrderStatus, fillRARRxStatus and fillStatusCodeTypes change the passed
 * prescriptions in place.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import android.content.ContentValues
import java.time.ZonedDateTime
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYear
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.isAfterThanDay
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.aem.RxStatusMessages
import org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.OrderByRxInfo
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AFCInfo
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.MemberInfo
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.Prescriptions
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxCustomIndicators
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetail
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetails
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxInfo
import org.kp.m.pharmacy.orderdetails.usecase.RxStatus
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.RxGroupStatus
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.RxInfo as RxGroupStatusInfo
import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel
import org.kp.m.pharmacy.repository.remote.responsemodel.MailabilityDetails
import org.kp.m.pharmacy.usecase.displayLastPaidPrice
import org.kp.m.pharmacy.usecase.shouldDisplayCopayAmount
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.RxDetailResponseCode
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Builds the combined list with all refillable prescriptions first, marked as orderable, followed
 * by the non-refillable ones, marked as not orderable; AFC info is merged into each only when
 * isAFCCostDefault is true.
 */
internal fun Prescriptions.getPrescriptionDetail(
    relId: String,
    isAFCCostDefault: Boolean
): List<PrescriptionDetails> {
    val prescriptionDetailList = rxList(refillableRxInfo, relId, true, isAFCCostDefault)
    val nonRefillablePrescDetailList = rxList(nonRefillableRxInfo, relId, false, isAFCCostDefault)
    return prescriptionDetailList + nonRefillablePrescDetailList
}

/**
 * Same ordering as getPrescriptionDetail, but for the AFC detail response: AFC info is always
 * merged and isAfcCostEnabled is always set, while isAFCCostDefault only decides how the OC value
 * is derived.
 */
internal fun RxDetails.getAFCPrescriptionDetails(
    relId: String,
    isAFCCostDefault: Boolean
): List<PrescriptionDetails> {
    val prescriptionDetailList = toPrescriptionDetailsFromRxDetails(
        refillableRxInfo, relId, true, isAFCCostDefault
    )
    val nonRefillablePrescDetailList = toPrescriptionDetailsFromRxDetails(
        nonRefillableRxInfo, relId, false, isAFCCostDefault
    )
    return prescriptionDetailList + nonRefillablePrescDetailList
}

/**
 * Rebuilds prescriptions from cached local rows one to one, keeping the stored selected days of
 * supply instead of recomputing them.
 */
internal fun List<RxDetailLocalModel>.getPrescriptionList(): List<PrescriptionDetails> {
    return this.map {
        it.toPrescriptionDetails()
    }
}

/**
 * AFC-enabled prescriptions decide from their RAR flag and days-supply threshold; all others defer
 * to the response-code check in RxDetailResponseCode.
 */
internal fun PrescriptionDetails.isRARCheckRequired(): Boolean {
    return if (this.isAfcCostEnabled) {
        this.isRarCheckNeededForDelivery()
    } else {
        RxDetailResponseCode.isRefillAuthorizationRequest(this.rxDetailResponseCode)
    }
}

/**
 * A set RAR status short-circuits to true; otherwise the threshold is checked against the fill
 * option for the prescription's own delivery method ("M" when mailable, "L" otherwise).
 */
private fun PrescriptionDetails.isRarCheckNeededForDelivery(): Boolean {
    return when {
        this.isRarStatus -> true
        this.isMailable -> this.exceedsDaysSupplyThreshold("M")
        else -> this.exceedsDaysSupplyThreshold("L")
    }
}

/**
 * The auto-refill badge never needs a RAR check for prescriptions without AFC cost enabled.
 */
internal fun PrescriptionDetails.isRARCheckForAutoRefillBadge(): Boolean {
    return if (this.isAfcCostEnabled) {
        this.isRarAutoRefillEligible()
    } else false
}

/**
 * True only when fillOptions is present, the highest eligible "M" or "L" option has a copay status
 * detail equal to "Denied" (any case), and both lastSoldDate and coPayAmount pass isNotKpBlank. A
 * null copaysttsdtl counts as not denied because the comparison must equal true.
 */
internal fun PrescriptionDetails.isLastPaidPriceDisplayed(): Boolean {
    val fillOptions = this.fillOptions
    return if (fillOptions != null &&
        ((fillOptions.getHighestDaySupplyFillOptionIfAny(
            "M", this.ocValue
        )?.copaysttsdtl.equals(
            "Denied",
            ignoreCase = true
        ) == true) ||
            fillOptions.getHighestDaySupplyFillOptionIfAny("L", this.ocValue)?.copaysttsdtl.equals(
                "Denied",
                ignoreCase = true
            ) == true) &&
        lastSoldDate.isNotKpBlank() && coPayAmount.isNotKpBlank()
    ) {
        true
    } else {
        false
    }
}

/**
 * Uses the delivery-method estimate first. When that is blank, it falls back to coPayAmount only
 * if there are no fill options at all and shouldDisplayCopayAmount accepts the copay and sale
 * date; otherwise it returns an empty string.
 */
internal fun PrescriptionDetails.getEstimatedCoPayBasedOnLegacyTrialClaim(): String? {
    var estimatedCopay = this.getEstimatedCoPay()
    if (!estimatedCopay.isNotKpBlank()) {
        estimatedCopay =
            if (this.fillOptions.isNullOrEmpty() && shouldDisplayCopayAmount(this.coPayAmount, this.lastSoldDate)) {
                coPayAmount
            } else {
                ""
            }
    }
    return estimatedCopay
}

/**
 * Picks the estimate for the delivery method the prescription currently reports through
 * isMailable, without the added-to-list override.
 */
internal fun PrescriptionDetails.getEstimatedCoPay(): String? {
    return when {
        this.isMailable -> this.getEstimatedCoPayBasedOnDeliveryMethod("M")
        else -> this.getEstimatedCoPayBasedOnDeliveryMethod("L")
    }
}

/**
 * Null or non-numeric input parses to 0.0 and so counts as not positive.
 */
private fun String?.isPositiveDaysSupply(): Boolean {
    return this.toDoubleOrDefault() > 0.0
}

/**
 * With RAR status set, the result is always true. Otherwise the highest "M" option under 365 days
 * must exceed the threshold, and the threshold must not be blank. Example: threshold "90" and
 * options of 30 and 180 days give 180 > 90, so true.
 */
private fun PrescriptionDetails.isRarAutoRefillEligible(): Boolean {
    return if (!this.isRarStatus) {
        val fillOption = this.fillOptions.getHighestDaySupplyFillOptionForAutoRefill("M")
        val daySupply = fillOption?.daysSupply.toDoubleOrDefault()
        val daysSupplyThreshold = this.daysSupplyThreshold.toDoubleOrDefault()
        (daySupply > daysSupplyThreshold && this.daysSupplyThreshold.isNotKpBlank())
    } else {
        true
    }
}

/**
 * When isDaysSupplySensitive is true the eligibility test is bypassed and only the method filter
 * applies. Passing false also drops options whose days supply equals a positive
 * dispensedDaysSupply.
 */
fun List<FillOptions>.getAllFillOptionByDeliveryMethod(
    deliveryMethod: String,
    isDaysSupplySensitive: Boolean = true,
    dispensedDaysSupply: String?
): List<FillOptions> {
    return this.filter {
        it.deliveryMethod == deliveryMethod &&
            (it.isDaysSupplyEligible(dispensedDaysSupply) || isDaysSupplySensitive)
    }
}

/**
 * Orders options with the non-matching supplies first, highest days first, then appends those
 * equal to the dispensed supply. Example: 30, 90 and 365 with dispensed "90" give 365, 30, 90.
 * Options whose daysSupply is null go last among the non-matching ones.
 */
fun List<FillOptions>.getAllFillOptionAtEnd365(dispensedDaysSupply: String?): List<FillOptions> {
    val dispensedDayFillOptionList = this.filter {
        it.daysSupply.toDoubleOrDefault() == dispensedDaysSupply.toDoubleOrDefault()
    }
    val fillOptionList = this.filter {
        it.daysSupply?.toDoubleOrDefault() != dispensedDaysSupply.toDoubleOrDefault()
    }.sortedByDescending { it.daysSupply?.toDoubleOrDefault() }
    return fillOptionList + dispensedDayFillOptionList
}

/**
 * The second argument is the OC value at every call in this file. Example: M30 with copay "10" and
 * M90 with a blank copay, OC "0": the copay pass keeps only M30, so M30 is returned. Without any
 * copay, the fallback to all options yields M90. A null list returns null.
 */
fun List<FillOptions>?.getHighestDaySupplyFillOptionIfAny(
    deliveryMethod: String,
    dispensedDaysSupply: String?
): FillOptions? {
    return this?.let { fillOptions ->
        val eligibleByCopayAndDaysSupply = fillOptions.filter {
            it.deliveryMethod == deliveryMethod &&
                it.isDaysSupplyEligible(dispensedDaysSupply) &&
                it.estimatedCopay.isNotKpBlank()
        }
        // Fall back to all options when none has an estimated copay
        eligibleByCopayAndDaysSupply.ifEmpty { fillOptions }
            .filter {
                // Repeats the method and eligibility filter, so the all-options fallback can still
                // only yield an option of the requested method that is not equal to the OC value.
                it.deliveryMethod == deliveryMethod && it.isDaysSupplyEligible(dispensedDaysSupply)
            }
            .maxByOrNull { it.daysSupply.toDoubleOrDefault() }
    }
}

// Options matching a positive OC value are excluded
private fun FillOptions.isDaysSupplyEligible(dispensedDaysSupply: String?) =
    !dispensedDaysSupply.isPositiveDaysSupply() ||
        this.daysSupply.toDoubleOrDefault() != dispensedDaysSupply.toDoubleOrDefault()

/**
 * Only options of the given method below 365 days are considered. The fallback list passes the
 * same filter again, so the result is null whenever no such option exists. A null list also gives
 * null.
 */
fun List<FillOptions>?.getHighestDaySupplyFillOptionForAutoRefill(deliveryMethod: String): FillOptions? {
    return this?.let { fillOptions ->
        val filteredFillOptions = fillOptions.filter {
            it.deliveryMethod == deliveryMethod && it.daysSupply.toDoubleOrDefault() < 365.0
        }
        filteredFillOptions.ifEmpty { fillOptions }
            .filter { it.deliveryMethod == deliveryMethod && it.daysSupply.toDoubleOrDefault() < 365.0 }
            .maxByOrNull { it.daysSupply.toDoubleOrDefault() }
    }
}

/**
 * Uses the auto-refill "M" option's estimated copay unless it is null, "N/A" or empty; in those
 * cases, and when no option qualifies, coPayAmount is returned.
 */
internal fun PrescriptionDetails.getEstimatedCostForAutoRefill(): String {
    val fillOption = this.fillOptions.getHighestDaySupplyFillOptionForAutoRefill("M")
    return if (fillOption != null) {
        fillOption.estimatedCopay.let {
            if (it == null || it == "N/A" || it == "") {
                this.coPayAmount
            } else {
                it
            }
        }
    } else this.coPayAmount
}

/**
 * True when the prescription is not the user's own, has no relationship id, and still carries an
 * MRN; relID and mrnValue are judged with isKpBlank and isNotKpBlank.
 */
internal fun PrescriptionDetails.isSomeOneElseRx(): Boolean {
    return (!this.isSelf) && this.relID.isKpBlank() && this.mrnValue.isNotKpBlank()
}

/**
 * Discards any user-chosen supply and restores both defaults from the fill options, OC value and
 * dispensed supply.
 */
fun PrescriptionDetails.resetSelectedDaysOfSupply() {
    this.selectedDaysSupplyForMailable = this.getDaysOfSupplyBasedOnDeliveryMethod("M")
    this.selectedDaysSupplyForPickup = this.getDaysOfSupplyBasedOnDeliveryMethod("L")
}

/**
 * With quantity change enabled, the user's selection for selectedDeliveryType wins; otherwise the
 * default for the current mailable state is computed afresh.
 */
fun PrescriptionDetails.getDaysOfSupply(): String? {
    return when {
        this.isChangeQtyEnable -> this.getSelectedDaySupply(this.selectedDeliveryType)
        this.isMailable -> this.getDaysOfSupplyBasedOnDeliveryMethod("M")
        else -> this.getDaysOfSupplyBasedOnDeliveryMethod("L")
    }
}

/**
 * Prefers the highest eligible option's daysSupply. If there is none, or its daysSupply is null,
 * it falls back to the dispensed supply, which is reported as "0" when that supply equals the OC
 * value and options of this method exist.
 */
fun PrescriptionDetails.getDaysOfSupplyBasedOnDeliveryMethod(deliveryMethod: String): String {
    val highestDaySupplyFillOption =
        this.fillOptions.getHighestDaySupplyFillOptionIfAny(deliveryMethod, this.ocValue)
    return highestDaySupplyFillOption?.daysSupply
        ?: getDispensedDaySupplyByOCCheck(
            this.dispensedDaysSupply,
            this.ocValue,
            this.fillOptions?.filter { it.deliveryMethod == deliveryMethod }
        )
}

/**
 * Matches daysSupply as an exact string, so "90" does not match "90.0". A null list returns null.
 */
fun List<FillOptions>?.getFillOptionByDaySupply(
    deliveryType: String?,
    daySupply: String?
): FillOptions? {
    return this?.find {
        it.deliveryMethod == deliveryType &&
            daySupply == it.daysSupply
    }
}

/**
 * Unlike getHighestDaySupplyFillOptionIfAny, there is no copay or OC filter here; it is simply the
 * longest-supply option for the method, or null.
 */
fun List<FillOptions>?.getDaysOfSupplyForPlaceOrder(deliveryMethod: String): FillOptions? {
    return this?.filter {
        it.deliveryMethod == deliveryMethod
    }?.maxByOrNull { it.daysSupply.toDoubleOrDefault() }
}

/**
 * Resolves the quantity for the user's selected delivery type and days of supply.
 */
fun PrescriptionDetails.getAmountFromFillOptions(): String {
    return this.getSelectedQuantity(this.selectedDeliveryType)
}

/**
 * Returns an empty string when no option matches the selected supply exactly or the matching
 * option has no quantity.
 */
private fun PrescriptionDetails.getSelectedQuantity(deliveryType: String?): String {
    val daySupply = this.getSelectedDaySupply(deliveryType)
    return this.fillOptions.getFillOptionByDaySupply(deliveryType, daySupply)?.quantity ?: ""
}

/**
 * Only "M" reads the mailable selection; every other value, including null, reads the pickup
 * selection.
 */
fun PrescriptionDetails.getSelectedDaySupply(deliveryType: String?): String? {
    return if (deliveryType == "M")
        this.selectedDaysSupplyForMailable
    else
        this.selectedDaysSupplyForPickup
}

/**
 * With quantity change enabled, the option is the exact user selection. isRxAddedToList decides
 * whether the requested type or the prescription's selectedDeliveryType is looked up. Otherwise
 * the highest eligible option for the requested type is used.
 */
private fun PrescriptionDetails.getFillOptionForDelivery(
    deliveryType: String,
    isRxAddedToList: Boolean
): FillOptions? {
    var fillOption: FillOptions? = null
    if (this.isChangeQtyEnable) {
        val compareDeliveryType = if (isRxAddedToList) deliveryType else this.selectedDeliveryType
        val daySupply = this.getSelectedDaySupply(compareDeliveryType)
        fillOption = this.fillOptions.getFillOptionByDaySupply(compareDeliveryType, daySupply)
    } else {
        fillOption = this.fillOptions.getHighestDaySupplyFillOptionIfAny(
            deliveryType,
            this.ocValue
        )
    }
    return fillOption
}

/**
 * A non-blank estimatedCopay on the chosen option is returned as is. Otherwise
 * displayLastPaidPrice decides from the last copay, the sale date and the two supplies. With no
 * option at all, the result is null.
 */
fun PrescriptionDetails.getEstimatedCoPayBasedOnDeliveryMethod(
    deliveryMethod: String,
    isRxAddedToList: Boolean = false
): String? {
    val fillOption = this.getFillOptionForDelivery(
        deliveryMethod,
        isRxAddedToList
    )
    return if (fillOption != null) {
        if (fillOption.estimatedCopay.isNotKpBlank()) {
            fillOption.estimatedCopay
        } else {
            displayLastPaidPrice(
                coPayAmount, lastSoldDate,
                fillOption.daysSupply, dispensedDaysSupply
            )
        }
    } else {
        null
    }
}

/**
 * Three outcomes: fillable with a RAR check gives the supplied RAR text; not fillable gives the
 * existing rxStatusMessage; fillable without a RAR check gives an empty string.
 */
private fun PrescriptionDetails.getRarStatusMessage(rarFillableAndRarTrueText: String?): String {
    return when {
        this.isFillable && this.isRARCheckRequired() -> rarFillableAndRarTrueText.nonNullValueOrDefault()
        else -> if (!this.isFillable) {
            this.rxStatusMessage.nonNullValueOrDefault()
        } else {
            ""
        }
    }
}

/**
 * Both the self entitlement and a GRANTED feature access level are required; the && stops early,
 * so the access level is not queried when the entitlement is missing.
 */
fun isEntitledForNPMOOAndAFCCostNPMOO(
    entitlementsManager: EntitlementRepository,
    featureAccessManager: AccessLevelProvider
): Boolean {
    return entitlementsManager.hasEntitlementForSelf(Entitlement.AFC_COST_NPMOO) &&
        featureAccessManager.getAccessLevel(Feature.PHARMACY_AFC_COST_NPMOO) == FeatureAccessLevel.GRANTED
}

/**
 * Returns a dated RAR message only when quantity change is on, the format text is not blank, the
 * prescription is fillable, and costNextFillDate parses and lies after today. Otherwise
 * AFC-enabled prescriptions get getRarStatusMessage, and the rest keep statusMsg unchanged.
 */
internal fun PrescriptionDetails.getRarMessageBasedOnNextFillDate(
    rarStatusMessageAfterDateFormat: String?,
    statusMsg: String,
    rarFillableAndRarTrueText: String?
): String {
    val isChangeQtyAndFillDateValid =
        this.isChangeQtyEnable && !rarStatusMessageAfterDateFormat.isNullOrBlank()
    var msg = statusMsg

    // A null or unparseable costNextFillDate leaves showRar null, which fails the == true check
    // below.
    val showRar = parseZonedDate(this.costNextFillDate)
        ?.let { date ->
            date.isAfterThanDay(RelativeDates.today)
        }
    if (isChangeQtyAndFillDateValid && showRar == true && this.isFillable) {
        //Show only when costNextFillDate is only after 'today' date
        msg = AemContentHelper.getAemFormatData(
            rarStatusMessageAfterDateFormat,
            listOf(this.costNextFillDate),
        )
    } else if (this.isAfcCostEnabled) {
        msg = getRarStatusMessage(rarFillableAndRarTrueText)
    }

    return msg
}

/**
 * Parses the MM/DD/YYYY slash format; a null input returns null without parsing.
 */
private fun parseZonedDate(date: String?): ZonedDateTime? {
    return date?.let {
        it.parseZonedDateTime(MonthDayYear.MM_DD_YYYY_SLASH, true)
    }
}

private fun String.fillPlaceHolders(
    prescriptionDetails: PrescriptionDetails,
    departments: List<FacilityDetails>,
    rxGroupStatusInfo: RxGroupStatusInfo?
): String {
    //Fill {lastSoldDate}
    var lastSoldDateReplacedMessage = this
    // The placeholder checks run on the original template and ignore case, and the date is
    // replaced case-insensitively.
    if (this.contains("{lastSoldDate}", ignoreCase = true)) {
        lastSoldDateReplacedMessage =
            this.replace("{lastSoldDate}", prescriptionDetails.lastSoldDate.nonNullValueOrDefault(), true)
    }
    //Fill {nextFillDate}
    var nextFillDateReplacedMessage = lastSoldDateReplacedMessage
    // Works on the output of the lastSoldDate step, so both dates can be filled into one template.
    if (this.contains("{nextFillDate}", ignoreCase = true)) {
        nextFillDateReplacedMessage = lastSoldDateReplacedMessage.replace(
            "{nextFillDate}",
            prescriptionDetails.nextFillDate.nonNullValueOrDefault(),
            true
        )
    }
    //Fill {pharmacyName}
    var rxStatusMessage = nextFillDateReplacedMessage
    if (this.contains("{pharmacyName}", ignoreCase = true)) {
        rxStatusMessage = rxGroupStatusInfo?.let { groupStatusInfo ->
            prescriptionDetails.replacePharmacyName(
                this,
                departments,
                groupStatusInfo
            )
        } ?: this
    }
    if (rxGroupStatusInfo != null && this.contains("{pharmacyName}", ignoreCase = true)) {
        rxStatusMessage = prescriptionDetails.replacePharmacyName(
            this,
            departments,
            rxGroupStatusInfo
        )
    }
    return rxStatusMessage
}

/**
 * The template is chosen by which dates are present: no sale but a next fill date, both dates, or
 * anything else. Only the first two templates get their placeholders filled; the default message
 * is returned as stored.
 */
private fun PrescriptionDetails.getRxStatusMessageByDates(
    rxStatusMessages: RxStatusMessages?,
    departments: List<FacilityDetails>,
    rxGroupStatusInfo: RxGroupStatusInfo?
): String {
    var statusMessage: String

    //Check lastSoldDate and nextFillDate should not be empty
    if (this.lastSoldDate.isKpBlank() && this.nextFillDate.isNotKpBlank()) {
        statusMessage = rxStatusMessages?.noLastSoldWithNextRefilldate.nonNullValueOrDefault()
        statusMessage = statusMessage.fillPlaceHolders(this, departments, rxGroupStatusInfo)
    } else if (this.lastSoldDate.isNotKpBlank() && this.nextFillDate.isNotKpBlank()) {
        statusMessage = rxStatusMessages?.withLastSoldNextRefillDate.nonNullValueOrDefault()
        statusMessage = statusMessage.fillPlaceHolders(this, departments, rxGroupStatusInfo)
    } else {
        statusMessage = rxStatusMessages?.defaultMessage ?: ""
    }
    return statusMessage
}

/**
 * The placeholder check and the replacement are case-sensitive, and a blank nhinId skips the
 * lookup. As a side effect, a department found by nhinId (case-insensitive) overwrites
 * dispenseLocationCode with that department's pharmacyId. The pharmacy name is wrapped in deptLink
 * tags.
 */
private fun PrescriptionDetails.replacePharmacyName(
    messageWithPlaceHolder: String,
    departments: List<FacilityDetails>,
    rxGroupStatusInfo: RxGroupStatusInfo
): String {
    // When no department matches, the template is returned with the placeholder still in it.
    if (messageWithPlaceHolder.contains("{pharmacyName}") && rxGroupStatusInfo.nhinId.isNotKpBlank()) {
        departments.find {
            it.nhinId.nonNullValueOrDefault().equals(rxGroupStatusInfo.nhinId, ignoreCase = true)
        }?.let { dept ->
            dispenseLocationCode = dept.pharmacyId
            val linkStatement =
                "<deptLink>" + dept.pharmacyName + "</deptLink>"
            return messageWithPlaceHolder.replace("{pharmacyName}", linkStatement, false)
        }
    }
    return messageWithPlaceHolder
}

/**
 * Status matching lowercases both sides with Locale.ROOT, so server casing does not matter.
 * Statuses not listed fall through to the date-based messages.
 */
private fun PrescriptionDetails.getStatusMessageForRxStatus(
    rxStatusMessages: RxStatusMessages?,
    departments: List<FacilityDetails>,
    rxGroupStatusInfo: RxGroupStatusInfo?
): String = when (this.rxStatus.lowercase(Locale.ROOT)) {
    RxStatus.AUTHORIZATION_PENDING.status.lowercase(Locale.ROOT),
    RxStatus.INPROGRESS_RAR_PENDING.status.lowercase(Locale.ROOT) -> {
        rxStatusMessages?.authOrInProgressRarPending ?: ""
    }

    RxStatus.READY_FOR_PICKUP.status.lowercase(Locale.ROOT) -> {
        val readyForPickupMessage = rxStatusMessages?.readyForPickup.nonNullValueOrDefault()
        readyForPickupMessage.fillPlaceHolders(
            this,
            departments,
            rxGroupStatusInfo
        )
    }

    RxStatus.IN_PROGRESS.status.lowercase(Locale.ROOT),
    RxStatus.ON_HOLD.status.lowercase(Locale.ROOT) -> {
        rxStatusMessages?.inProgressOrOnHold ?: ""
    }

    else -> {
        getRxStatusMessageByDates(
            rxStatusMessages,
            departments,
            rxGroupStatusInfo
        )
    }
}

/**
 * Changes only prescriptions that cannot be ordered, setting status, message and tracking fields
 * from matching order lines. Orders are copied so the caller's list is never reordered; a null
 * list is treated as empty.
 */
internal fun List<PrescriptionDetails>.mapRxStatusDetailFromOrderStatus(
    orders: List<OrderDetail>?,
    rxStatusMessages: RxStatusMessages?,
    departmentList: List<FacilityDetails>
) {
    val orderDetails = mutableListOf<OrderDetail>().apply {
        addAll(orders ?: emptyList())
    }
    // Sorting ascending by placed date means a later order's match overwrites an earlier one in
    // the loop below, so the most recently placed order sets the final status.
    if (orderDetails.size > 1) {
        //Sort orders based on orderPlacedDate
        orderDetails.sortBy {
            it.orderPlacedDate
        }
    }
    val rxGroupList = mutableListOf<RxGroupStatus>()
    orderDetails.forEach { order ->
        rxGroupList.addAll(order.rxList)
    }
    this.filter { it.canOrderRx().not() }.forEach { prescriptionDetails ->
        var rxStatusInfo: RxGroupStatusInfo? = null
        // Every group is scanned without stopping early, which keeps the last-match-wins rule;
        // inside one group, find takes the first line with the same prescription number.
        rxGroupList.forEach { rxGroupStatus ->
            val rxGroupStatusInfo = rxGroupStatus.rxInfoList.find {
                it.kpRxNum == prescriptionDetails.rxNumber
            }
            if (rxGroupStatusInfo != null) {
                prescriptionDetails.rxStatus = rxGroupStatusInfo.rxStatus
                prescriptionDetails.rxStatusMessage = prescriptionDetails.getStatusMessageForRxStatus(
                    rxStatusMessages,
                    departmentList,
                    rxGroupStatusInfo
                )
                prescriptionDetails.applyTrackingInfo(rxGroupStatus, rxStatusMessages)
                rxStatusInfo = rxGroupStatusInfo
            }
        }
        // If Order not found and rx is not for refill, so that
        // order status is not applicable
        if (rxStatusInfo == null) {
            // No matching order line: the status and tracking fields are cleared, and the message
            // comes only from the dates. Because the group info is null here, no pharmacy name is
            // filled.
            prescriptionDetails.rxStatus = ""
            prescriptionDetails.rxStatusMessage = ""
            prescriptionDetails.rxStatusMessage =
                prescriptionDetails.getRxStatusMessageByDates(
                    rxStatusMessages,
                    departmentList,
                    rxStatusInfo
                )
            prescriptionDetails.trackingUrl = ""
            prescriptionDetails.trackingUrlDisplayText = ""
        }
    }
}

/**
 * Tracking fields change only when a next fill date exists. The display text is set only when the
 * group also has a tracking URL; otherwise the previous values stay.
 */
private fun PrescriptionDetails.applyTrackingInfo(
    rxGroupStatus: RxGroupStatus,
    rxStatusMessages: RxStatusMessages?
) {
    if (this.nextFillDate.isNotKpBlank()) {
        this.trackingUrl = rxGroupStatus.trackingURL.nonNullValueOrDefault()
        this.trackingUrlDisplayText = if (rxGroupStatus.trackingURL.isNotKpBlank()) {
            rxStatusMessages?.trackingUrlDisplayText.nonNullValueOrDefault()
        } else {
            ""
        }
    }
}

/**
 * Looks up the status map under statusKey and checks every pair against the three stored codes,
 * ignoring case. A later pair with the same key overwrites an earlier result. A missing response
 * or key leaves the prescription untouched.
 */
private fun PrescriptionDetails.applyStatusCodeTypes(
    statusKey: String,
    pharmacyContentResponse: PharmacyContentJsonResponse?,
    departments: List<FacilityDetails>,
    logger: KaiserDeviceLog
) {
    pharmacyContentResponse?.values?.get(statusKey)?.let { statusValuePairs ->
        statusValuePairs.forEach { statusValuePair ->
            if (this.consumerResponseCodeOne != null &&
                statusValuePair.key.equals(this.consumerResponseCodeOne, ignoreCase = true)
            ) {
                this.consumerResponseCodeType = this.fillStatusMessagePlaceHolder(
                    statusValuePair.value,
                    departments,
                    logger
                )
            }
            if (this.consumerResponseCodeTwo != null &&
                statusValuePair.key.equals(this.consumerResponseCodeTwo, ignoreCase = true)
            ) {
                this.consumerResponseCodeTwoType = this.fillStatusMessagePlaceHolder(
                    statusValuePair.value,
                    departments,
                    logger
                )
            }
            if (this.consumerWarningResponseCode != null &&
                statusValuePair.key.equals(this.consumerWarningResponseCode, ignoreCase = true)
            ) {
                this.consumerResponseCodeTypeForCart = this.fillStatusMessagePlaceHolder(
                    statusValuePair.value,
                    departments,
                    logger
                )
            }
        }
    }
}

/**
 * Mutates and returns the same list. Each entry is marked AFC-enabled and gets the shopping-list
 * flag; AFC values come from the entry in rxDetailsList with the same prescription number. Entries
 * without a match keep their own values apart from those two flags.
 */
internal fun List<PrescriptionDetails>.mapWithRxDetails(
    rxDetailsList: List<PrescriptionDetails>,
    isShoppingListEnabled: Boolean,
    shoppingList: List<PrescriptionItem>,
    fulfilmentType: FulfilmentType,
    policySoftRollout: String?
): List<PrescriptionDetails> {
    this.forEach {
        it.isAfcCostEnabled = true
        it.isChangeQtyEnable = isShoppingListEnabled
        //get original afc values to prescription details before update orderByRx .
        val afcPrescription = rxDetailsList.find { details -> details.rxNumber == it.rxNumber }
        afcPrescription?.let { af ->
            it.isRetry = af.isRetry
            it.isUseLastCopay = af.isUseLastCopay
            it.isLegacyTrailClaims = af.isLegacyTrailClaims
            it.fillOptions = af.fillOptions
            it.rarCodeKey = af.rarCodeKey
            it.rarCodeValue = af.rarCodeValue
            it.isCostSavings = af.isCostSavings
            it.daysSupplyThreshold = af.daysSupplyThreshold
            it.costSavingsAmount = af.costSavingsAmount
            it.costNextFillDate = af.costNextFillDate
            it.isRarStatus = af.isRarStatus
            it.isCostSavings = af.isCostSavings
            it.isAfcCostEnabled = true
            it.rxStatusMessage = af.rxStatusMessage
            it.rxStatus = af.rxStatus
            it.nextFillDate = af.nextFillDate
            it.trackingUrl = af.trackingUrl
            it.trackingUrlDisplayText = af.trackingUrlDisplayText
            it.isFillable = af.isFillable
            it.dispensedDaysSupply = af.dispensedDaysSupply
            it.selectedDaysSupplyForMailable = af.selectedDaysSupplyForMailable
            it.selectedDaysSupplyForPickup = af.selectedDaysSupplyForPickup
            it.setIsMailable(af.isMailable)
            // The delivery type starts from the copied mailable state, so the shopping-list
            // override below must run after this copy.
            it.selectedDeliveryType = if (af.isMailable) "M" else "L"
            it.dispenseLocationCode = af.dispenseLocationCode.orEmpty()
            //Below is to get OC value
            it.ocValue = af.ocValue.nonNullValueOrDefault()
        }
        // A shopping-list entry changes the delivery type only for fillable prescriptions when a
        // soft-rollout policy is present. A fulfilment type of "M" gives "M"; any other type gives
        // "L".
        if (isShoppingListEnabled && it.isFillable && policySoftRollout != null) {
            shoppingList.find { item ->
                item.rxNumber == it.rxNumber
            }?.apply {
                it.selectedDeliveryType =
                    if (fulfilmentType.type == "M") {
                        "M"
                    } else {
                        "L"
                    }
            }
        }
    }
    return this
}

/**
 * Only an exact, case-sensitive mailable value of "true" counts as mailable. Prescriptions without
 * an entry in the response keep their current state.
 */
internal fun List<PrescriptionDetails>.mapWithMailableEligibilityResponse(
    mailOrderEligibilityResponse: List<MailabilityDetails>
) {
    this.forEach { rxDetail ->
        mailOrderEligibilityResponse.find { item ->
            item.rxnum == rxDetail.rxNumber
        }?.let {
            rxDetail.setIsMailable(it.mailable == "true")
        }
    }
}

/**
 * Reports "0" when the dispensed supply numerically equals the OC value and the method has
 * options. Example: "90" against "90.0" gives "0". Null or non-numeric values both parse to 0.0
 * and so also match. Otherwise the dispensed supply is returned through nonNullValueOrDefault.
 */
fun getDispensedDaySupplyByOCCheck(dispensedDaysSupply: String?, ocValue: String?, fillOptionList: List<FillOptions>?): String {
    if (dispensedDaysSupply.toDoubleOrDefault() == ocValue.toDoubleOrDefault() &&
        !fillOptionList.isNullOrEmpty()
    ) {
        return "0"
    }
    return dispensedDaysSupply.nonNullValueOrDefault()
}

/**
 * Only orderable prescriptions are touched. A needed RAR check sets the configured message and
 * clears it otherwise, without checking isAfcCostEnabled first.
 */
fun List<PrescriptionDetails>.fillRARRxStatus(rxStatusMessages: RxStatusMessages?) {
    this.filter { it.canOrderRx() }.forEach { prescriptionDetails ->
        val isRarCheckNeeded = prescriptionDetails.isRarCheckNeededForDelivery()
        prescriptionDetails.rxStatusMessage = if (isRarCheckNeeded) {
            rxStatusMessages?.fillableAndRarTrueMessage ?: ""
        } else {
            ""
        }
    }
}

/**
 * For each prescription, the status map keyed by its rxDetailResponseCode (any case) is applied.
 * If no key matches, every extra key is applied in turn, so later keys can overwrite earlier
 * results. A null response changes nothing.
 */
fun List<PrescriptionDetails>.fillStatusCodeTypes(
    pharmacyContentResponse: PharmacyContentJsonResponse?,
    departmentList: List<FacilityDetails>,
    logger: KaiserDeviceLog
) {
    pharmacyContentResponse?.let { response ->
        val specificRegionKeys = response.values.keys
        this.forEach { prescriptionDetails ->
            var specificRegionFound = false
            specificRegionKeys.forEach { statusKey ->
                if (statusKey.equals(prescriptionDetails.rxDetailResponseCode, ignoreCase = true)) {
                    prescriptionDetails.applyStatusCodeTypes(statusKey, response, departmentList, logger)
                    specificRegionFound = true
                }
            }
            //Apply for other regions
            if (specificRegionFound.not()) {
                response.extraKeys.forEach { key ->
                    prescriptionDetails.applyStatusCodeTypes(key, response, departmentList, logger)
                }
            }
        }
    }
}

/**
 * Only the first matching placeholder branch is filled, so a message with several placeholders
 * keeps the rest. With no rxName and no medicineName, a {rxName} message becomes an empty string.
 */
private fun PrescriptionDetails.fillStatusMessagePlaceHolder(
    statusMessage: String,
    departments: List<FacilityDetails>,
    logger: KaiserDeviceLog
): String {
    return when {
        statusMessage.contains("{rxName}") -> {
            if (this.rxName.isNullOrEmpty().not()) {
                statusMessage.replace("{rxName}", this.rxName.orEmpty(), false)
            } else if (this.medicineName.isNullOrEmpty().not()) {
                statusMessage.replace("{rxName}", this.medicineName.orEmpty(), false)
            } else {
                ""
            }
        }
        // Dates are reformatted with StringUtils2 and every "Z" is removed from the result before
        // insertion; blank dates leave the message as is.
        statusMessage.contains("{lastSoldDate}") && this.lastSoldDate.isNotKpBlank() -> {
            val formattedDate: String = StringUtils2.formatStringDate(this.lastSoldDate, logger)
            statusMessage.replace("{lastSoldDate}", formattedDate.replace("Z", ""), false)
        }
        statusMessage.contains("{rxReadyDate}") && this.rxReadyDate.isNotKpBlank() -> {
            val formattedDate: String = StringUtils2.formatStringDate(this.rxReadyDate, logger)
            statusMessage.replace("{rxReadyDate}", formattedDate.replace("Z", ""), false)
        }
        statusMessage.contains("{pharmacyName}") && this.dispenseLocationCode != null -> {
            // Stays empty when there are no departments
            var deptPhoneNumber = ""
            // The department loop stops at the first pharmacyId matching dispenseLocationCode (any
            // case) and inserts a deptLink with the address. A non-matching department sets the
            // result to the unchanged message.
            for (department in departments) {
                if (department.pharmacyId != null &&
                    department.pharmacyId.toString()
                        .equals(this.dispenseLocationCode, ignoreCase = true)
                ) {
                    val linkStatement =
                        "<deptLink>" + department.addressLine + ", " + department.city + ", " +
                            department.state + " " + department.zip + "</deptLink>"
                    deptPhoneNumber =
                        statusMessage.replace("{pharmacyName}", linkStatement, false)
                    break
                }
                deptPhoneNumber = statusMessage
            }
            deptPhoneNumber
        }
        else -> {
            statusMessage
        }
    }
}

/**
 * In the default AFC cost mode the OC value comes from the custom indicators; otherwise it is the
 * fixed "365".
 */
private fun getOcValueForRxDetail(isDefaultAFCCostRequest: Boolean, prescription: RxDetail): String {
    return if (isDefaultAFCCostRequest) {
        prescription.rxCustomIndicators.getOcIndicatorValue()
    } else {
        "365"
    }
}

/**
 * With quantity change enabled, the user's supply for selectedDeliveryType is compared, not the
 * given delivery type. A blank threshold always gives false. Example: threshold "90" with a
 * selected "180" gives true.
 */
private fun PrescriptionDetails.exceedsDaysSupplyThreshold(deliveryType: String): Boolean {
    val selectedFillOptions = if (isChangeQtyEnable) {
        getSelectedDaySupply(selectedDeliveryType).toDoubleOrDefault()
    } else {
        fillOptions.getHighestDaySupplyFillOptionIfAny(deliveryType, ocValue)?.daysSupply.toDoubleOrDefault()
    }
    return daysSupplyThreshold.toDoubleOrDefault()
        .let { daysSupplyThreshold.isNotKpBlank() && selectedFillOptions > it }
}

/**
 * Counts the method's options minus any equal to a positive OC value; editing needs at least two.
 * Example: M30 and M90 with OC "90" leave one option, but a selected "90" bumps the count to two.
 * The match is on exact strings.
 */
private fun PrescriptionDetails.isEditDayOfSupplyAvailableFor(
    deliveryMethod: String,
    selectedDaysSupply: String?
): Boolean {
    var fillOptionCount: Int? =
        this.fillOptions?.getAllFillOptionByDeliveryMethod(deliveryMethod, false, this.ocValue)?.size
    // A single option still allows editing when the selected supply is the OC value
    if (fillOptionCount != null && fillOptionCount == 1 &&
        selectedDaysSupply.nonNullValueOrDefault() == this.ocValue.nonNullValueOrDefault()
    ) {
        fillOptionCount = fillOptionCount + 1
    }
    return fillOptionCount != null && fillOptionCount > 1
}

/**
 * Delivery types other than "M" and "L" never allow editing.
 */
fun PrescriptionDetails.isEditDayOfSupplyAvailable(selectedDeliveryType: String): Boolean {
    return when (selectedDeliveryType) {
        "M" -> this.isEditDayOfSupplyAvailableFor("M", this.selectedDaysSupplyForMailable)
        "L" -> this.isEditDayOfSupplyAvailableFor("L", this.selectedDaysSupplyForPickup)
        else -> false
    }
}

/**
 * Finds the custom indicator whose key starts with "OC"
 */
private fun List<RxCustomIndicators>.findOcIndicator(): RxCustomIndicators? {
    return this.find {
        // A null key makes the comparison false, so such indicators are skipped.
        it.key?.take(2).equals("OC", true)
    }
}

/**
 * Common function to find and extract key - value paired data for OC Indicator
 * @return 0 if the value is not found else the value of OC Indicator
 */
private fun List<RxCustomIndicators>?.getOcIndicatorValue(): String {
    // Returns "0" for a null list, a missing OC indicator, or a blank value.
    var ocValue = "0"
    if (this != null) {
        var value = this.findOcIndicator()?.value
        if (!value.isNotKpBlank()) {
            value = "0"
        }
        if (value != null) {
            ocValue = value
        }
    }
    return ocValue
}

/**
 * Null, empty or non-numeric text such as "30 days" all become 0.0, which most numeric comparisons
 * here rely on.
 */
fun String?.toDoubleOrDefault(): Double {
    return this?.toDoubleOrNull() ?: 0.0
}

/**
 * Builds the base fields first, then AFC info overrides them only when isAFCCostDefault is true.
 * Result order follows the input.
 */
fun rxList(
    rxInfo: List<RxInfo>,
    proxyName: String?,
    isCanOrderRx: Boolean,
    isAFCCostDefault: Boolean
): List<PrescriptionDetails> {
    return rxInfo.map { prescription ->
        val prescriptionDetails = getPrescriptionDetailFromRxInfo(prescription, proxyName, isCanOrderRx)
        applyAfcInfo(isAFCCostDefault, prescription.afcInfo, prescriptionDetails)
        prescriptionDetails
    }
}

/**
 * AFC info is always merged here, and the OC value and fill options are set before both default
 * supplies are computed, because getDaysOfSupplyBasedOnDeliveryMethod reads them and the dispensed
 * supply.
 */
private fun toPrescriptionDetailsFromRxDetails(
    rxDetailList: List<RxDetail>,
    proxyName: String?,
    isCanOrderRx: Boolean,
    isAFCCostDefault: Boolean
): List<PrescriptionDetails> {
    return rxDetailList.map { rxDetail ->
        val prescriptionDetails = getPrescriptionDetailFromRxDetail(rxDetail, proxyName, isCanOrderRx)
        applyAfcInfo(true, rxDetail.afcInfo, prescriptionDetails)
        prescriptionDetails.isAfcCostEnabled = true
        prescriptionDetails.isRetry = rxDetail.retry
        prescriptionDetails.isUseLastCopay = rxDetail.useLastCopay
        prescriptionDetails.isLegacyTrailClaims = rxDetail.legacyTrailClaims
        prescriptionDetails.fillOptions = rxDetail.fillOptions ?: emptyList()
        prescriptionDetails.rarCodeKey = rxDetail.rarCodeKey
        prescriptionDetails.rarCodeValue = rxDetail.rarCodeValue
        prescriptionDetails.isCostSavings = rxDetail.costSavings
        // Parses the threshold as a number and stores its toString form, so "90" is stored as
        // "90.0".
        prescriptionDetails.daysSupplyThreshold =
            rxDetail.daysSupplyThreshold?.toDoubleOrNull().toString().nonNullValueOrDefault()
        prescriptionDetails.costSavingsAmount = rxDetail.costSavingsAmount
        prescriptionDetails.costNextFillDate = rxDetail.costNextFillDate
        prescriptionDetails.isRarStatus = rxDetail.rarStatus
        prescriptionDetails.ocValue = getOcValueForRxDetail(isAFCCostDefault, rxDetail)
        prescriptionDetails.selectedDaysSupplyForMailable =
            prescriptionDetails.getDaysOfSupplyBasedOnDeliveryMethod("M")
        prescriptionDetails.selectedDaysSupplyForPickup =
            prescriptionDetails.getDaysOfSupplyBasedOnDeliveryMethod("L")
        prescriptionDetails.dispenseLocationCode = rxDetail.dispenseLocationCode ?: ""
        prescriptionDetails
    }
}

/**
 * Orderability comes from the AFC fillable flag, and a missing flag means not orderable. relID is
 * skipped only for the exact, case-sensitive proxy "Someone else". Member names and MRN are set
 * only when memberInfo is present.
 */
fun getPresDetailFromOrderByRxInfo(
    rxInfo: OrderByRxInfo,
    proxyName: String?,
    memberInfo: MemberInfo?,
    isAFCCostDefault: Boolean
): PrescriptionDetails {
    val prescription = PrescriptionDetails()
    if (!proxyName.equals("Someone else")) {
        prescription.relID = proxyName
    }
    prescription.isAfcCostEnabled = true
    prescription.setIsCanOrderRx(rxInfo.afcInfo?.fillable ?: false)
    prescription.startDate = rxInfo.prescribedOn
    prescription.refillsRemaining = rxInfo.refillsRemaining
    prescription.lastRefillDate = rxInfo.lastRefillDate.nonNullValueOrDefault()
    prescription.lastDispensedNDC = rxInfo.lastDispensedNDC.nonNullValueOrDefault()
    prescription.availableDate = prescription.lastRefillDate.nonNullValueOrDefault()
    prescription.lastSoldDate = rxInfo.lastSoldDate.nonNullValueOrDefault()
    prescription.rxReadyDate = rxInfo.rxReadyDate.nonNullValueOrDefault()
    prescription.nhinId = rxInfo.nhinId.nonNullValueOrDefault()
    prescription.refillsRemaining = rxInfo.refillsRemaining.nonNullValueOrDefault()
    prescription.coPayAmount = rxInfo.coPayAmount.nonNullValueOrDefault()
    prescription.setIsMailable(rxInfo.getMailable)
    prescription.consumerName = rxInfo.consumerName.nonNullValueOrDefault()
    prescription.dispenseLocationCode = rxInfo.dispenseLocationCode.nonNullValueOrDefault()
    prescription.medicineName = rxInfo.medicineName ?: ContentValuesUtil.getContentNotAvailableString()
    prescription.drugEncyclopediaLink = rxInfo.drugEncyclopediaLink
    prescription.consumerInstructions = rxInfo.consumerInstructions.nonNullValueOrDefault()
    prescription.isRefillReminderOpted = rxInfo.refillReminder ?: false
    prescription.isRefillReminderEligible = rxInfo.refillEligible ?: false
    prescription.quantity = rxInfo.quantity.nonNullValueOrDefault()
    prescription.isNewPrescription = rxInfo.isNewPrescription ?: false
    prescription.setIsFirstFill(rxInfo.firstFill ?: false)
    if (memberInfo != null) {
        prescription.firstName = memberInfo.firstName.nonNullValueOrDefault()
        prescription.middleName = memberInfo.middleName.nonNullValueOrDefault()
        prescription.lastName = memberInfo.lastName.nonNullValueOrDefault()
        prescription.mrnValue = memberInfo.mrn.nonNullValueOrDefault()
        prescription.actualMrnValue = memberInfo.mrn.nonNullValueOrDefault()
    }
    prescription.isRetry = rxInfo.retry ?: false
    prescription.isUseLastCopay = rxInfo.useLastCopay ?: false
    prescription.isLegacyTrailClaims = rxInfo.legacyTrailClaims ?: false
    prescription.fillOptions = rxInfo.fillOptions ?: emptyList()
    prescription.rarCodeKey = rxInfo.rarCodeKey.nonNullValueOrDefault()
    prescription.rarCodeValue = rxInfo.rarCodeValue.nonNullValueOrDefault()
    prescription.isCostSavings = rxInfo.costSavings
    prescription.daysSupplyThreshold =
        rxInfo.daysSupplyThreshold?.toDoubleOrNull().toString().nonNullValueOrDefault()
    prescription.costSavingsAmount = rxInfo.costSavingsAmount.nonNullValueOrDefault()
    prescription.costNextFillDate = rxInfo.costNextFillDate.nonNullValueOrDefault()
    prescription.isRarStatus = rxInfo.rarStatus ?: false
    // AFC info is applied after the base fields so its non-blank values win, and before the supply
    // defaults so they see its dispensed supply.
    applyAfcInfo(true, rxInfo.afcInfo, prescription)
    prescription.ocValue = if (isAFCCostDefault) rxInfo.rxCustomIndicators.getOcIndicatorValue() else "365"
    // The delivery type follows the mailable flag from the response; the two default supplies are
    // then computed from the fill options and OC value set above.
    prescription.selectedDeliveryType = if (!rxInfo.getMailable) "L" else "M"
    prescription.selectedDaysSupplyForMailable = prescription.getDaysOfSupplyBasedOnDeliveryMethod("M")
    prescription.selectedDaysSupplyForPickup = prescription.getDaysOfSupplyBasedOnDeliveryMethod("L")
    prescription.dispenseLocationCode = rxInfo.dispenseLocationCode.nonNullValueOrDefault()
    return prescription
}

/**
 * Copies base fields only; AFC values, fill options and the OC value are left to the caller. relID
 * is set unless the proxy is exactly "Someone else", so a null proxy stores null.
 */
fun getPrescriptionDetailFromRxDetail(
    rxDetail: RxDetail,
    proxyName: String?,
    isCanOrderRx: Boolean
): PrescriptionDetails {
    val prescription = PrescriptionDetails()
    if (!proxyName.equals("Someone else")) {
        prescription.relID = proxyName
    }
    prescription.setIsCanOrderRx(isCanOrderRx)
    prescription.startDate = rxDetail.prescribedOn
    prescription.refillsRemaining = rxDetail.refillsRemaining
    prescription.lastRefillDate = rxDetail.lastRefillDate ?: ""
    prescription.lastDispensedNDC = rxDetail.lastDispensedNDC ?: ""
    if (prescription.lastRefillDate != null) {
        prescription.availableDate = prescription.lastRefillDate
    }
    prescription.region = rxDetail.region ?: ""
    prescription.lastSoldDate = rxDetail.lastSoldDate ?: ""
    prescription.rxReadyDate = rxDetail.rxReadyDate ?: ""
    prescription.rxNumber = rxDetail.rxNumber ?: ""
    prescription.nhinId = rxDetail.nhinId
    prescription.refillsRemaining = rxDetail.refillsRemaining
    prescription.coPayAmount = rxDetail.coPayAmount ?: ""
    prescription.setIsMailable(rxDetail.getMailable)
    prescription.rxName = rxDetail.rxName ?: ""
    prescription.consumerName = rxDetail.consumerName ?: ""
    prescription.dispenseLocationCode = rxDetail.dispenseLocationCode ?: ""
    prescription.medicineName = rxDetail.medicineName ?: ContentValuesUtil.getContentNotAvailableString()
    prescription.drugEncyclopediaLink = rxDetail.drugEncyclopediaLink
    prescription.consumerInstructions = rxDetail.consumerInstructions ?: ""
    prescription.isRefillReminderOpted = rxDetail.refillReminder
    prescription.isRefillReminderEligible = rxDetail.refillEligible
    prescription.quantity = rxDetail.quantity ?: ""
    prescription.isNewPrescription = rxDetail.isNewPrescription
    prescription.setIsFirstFill(rxDetail.firstFill)
    prescription.mrnValue = rxDetail.mrn
    prescription.proxyName = proxyName
    return prescription
}

/**
 * Like the RxDetail builder, but also copies the sanitized status codes, shipping tracking data
 * and member names when those blocks are present.
 */
fun getPrescriptionDetailFromRxInfo(rxInfo: RxInfo, proxyName: String?, isCanOrderRx: Boolean): PrescriptionDetails {
    val prescription = PrescriptionDetails()
    if (!proxyName.equals("Someone else")) {
        prescription.relID = proxyName
    }
    prescription.setIsCanOrderRx(isCanOrderRx)
    prescription.startDate = rxInfo.prescribedOn
    prescription.refillsRemaining = rxInfo.refillsRemaining
    prescription.lastRefillDate = rxInfo.lastRefillDate ?: ""
    prescription.lastDispensedNDC = rxInfo.lastDispensedNDC ?: ""
    if (prescription.lastRefillDate != null) {
        prescription.availableDate = prescription.lastRefillDate
    }
    prescription.region = rxInfo.region ?: ""
    prescription.lastSoldDate = rxInfo.lastSoldDate ?: ""
    prescription.rxReadyDate = rxInfo.rxReadyDate ?: ""
    prescription.rxNumber = rxInfo.rxNumber ?: ""
    prescription.nhinId = rxInfo.nhinId
    prescription.refillsRemaining = rxInfo.refillsRemaining
    val statusCodes = rxInfo.statusCodes
    if (statusCodes != null) {
        prescription.consumerResponseCodeType =
            statusCodes.consumerResponseCodeType.sanitizeResponseCode()
        prescription.consumerResponseCodeOne =
            statusCodes.consumerResponseCode1.sanitizeResponseCode()
        prescription.consumerResponseCodeTwo =
            statusCodes.consumerResponseCode2.sanitizeResponseCode()
        prescription.consumerWarningResponseCode =
            statusCodes.consumerWarningResponseCode.sanitizeResponseCode()
        prescription.rxDetailResponseCode =
            statusCodes.rxDetailResponseCode.sanitizeResponseCode()
    }
    prescription.coPayAmount = rxInfo.coPayAmount ?: ""
    prescription.setIsMailable(rxInfo.mailable)
    prescription.rxName = rxInfo.rxName ?: ""
    val rxShippingDetails = rxInfo.rxShippingDetails
    // Tracking data is copied only when the filter flag is explicitly false; a null flag skips it.
    if (rxShippingDetails != null && rxShippingDetails.rxTrackingFilterApplied == false) {
        prescription.setmOrderTrackingLink(rxShippingDetails.rxTrackingURL ?: "")
        prescription.setmRxShipCarrier(rxShippingDetails.rxShipCarrier)
        prescription.setmOrderTrackingNumber(rxShippingDetails.rxTrackingNumber ?: "")
    }
    prescription.consumerName = rxInfo.consumerName ?: ""
    prescription.dispenseLocationCode = rxInfo.dispenseLocationCode ?: ""
    prescription.medicineName = rxInfo.medicineName ?: ContentValuesUtil.getContentNotAvailableString()
    prescription.drugEncyclopediaLink = rxInfo.drugEncyclopediaLink
    prescription.consumerInstructions = rxInfo.consumerInstructions ?: ""
    prescription.isRefillReminderOpted = rxInfo.refillReminder
    prescription.isRefillReminderEligible = rxInfo.refillEligible
    prescription.quantity = rxInfo.quantity ?: ""
    prescription.isNewPrescription = rxInfo.isNewPrescription
    prescription.setIsFirstFill(rxInfo.firstFill)
    prescription.mrnValue = rxInfo.mrn
    if (rxInfo.memberName != null) {
        prescription.firstName = rxInfo.memberName.firstName
        prescription.middleName = rxInfo.memberName.middleName
        prescription.lastName = rxInfo.memberName.lastName
    }
    return prescription
}

/**
 * Null and the code "PHE:1000" both become empty strings; every other code passes through
 * unchanged.
 */
private fun String?.sanitizeResponseCode(): String {
    return when (this) {
        null, "PHE:1000" -> ""
        else -> this
    }
}

/**
 * Also turns the literal text "null", in any case, into an empty string before it is stored.
 */
private fun String?.nullToEmpty(): String {
    return if (this == null || this.equals("null", ignoreCase = true)) "" else this
}

/**
 * Does nothing unless isAFCCostDefault is true and afcInfo is present. Each non-blank AFC field
 * replaces the base value. isFillable is always written, with a null flag stored as false.
 */
private fun applyAfcInfo(
    isAFCCostDefault: Boolean,
    afcInfo: AFCInfo?,
    prescriptionDetails: PrescriptionDetails
) {
    if (isAFCCostDefault) {
        afcInfo?.apply {
            if (phrmcyid.isNotKpBlank()) {
                prescriptionDetails.nhinId = phrmcyid
            }
            if (rxnbr.isNotKpBlank()) {
                prescriptionDetails.rxNumber = rxnbr
            }
            if (lastSoldDate.isNotKpBlank()) {
                prescriptionDetails.lastSoldDate = lastSoldDate
            }
            if (coPayAmount.isNotKpBlank()) {
                prescriptionDetails.coPayAmount = coPayAmount
            }
            if (drugnm.isNotKpBlank()) {
                prescriptionDetails.rxName = drugnm
            }
            if (lastdispensedndc.isNotKpBlank()) {
                prescriptionDetails.lastDispensedNDC = lastdispensedndc
            }
            if (nextFillEligibleDate.isNotKpBlank()) {
                prescriptionDetails.nextFillDate = nextFillEligibleDate
            }
            if (dispenseddayssupply.isNotKpBlank()) {
                prescriptionDetails.dispensedDaysSupply = dispenseddayssupply
            }
            prescriptionDetails.isFillable = fillable ?: false
        }
    }
}

/**
 * Orderability and isFillable both come from the stored fillable flag; the stored selected
 * supplies and OC value are restored as they were, not recomputed.
 */
private fun RxDetailLocalModel.toPrescriptionDetails(): PrescriptionDetails {
    val prescription = PrescriptionDetails()
    prescription.rxNumber = rxNumber
    prescription.relID = relId
    prescription.setIsCanOrderRx(isFillable)
    prescription.isRetry = isRetry
    prescription.isAfcCostEnabled = true
    prescription.isUseLastCopay = useLastCopy
    prescription.isLegacyTrailClaims = legacyTrailClaims
    prescription.fillOptions = fillOptions
    prescription.rarCodeKey = rarCodeKey
    prescription.rarCodeValue = rarCodeValue
    prescription.isCostSavings = isCostSaving
    prescription.daysSupplyThreshold = daysSupplyThreshold
    prescription.costSavingsAmount = costSavingAmount
    prescription.costNextFillDate = costNextFillDate
    prescription.isRarStatus = rarStatus
    prescription.rxStatusMessage = rxStatusMessage
    prescription.rxStatus = rxStatus
    prescription.trackingUrl = trackingUrl
    prescription.trackingUrlDisplayText = trackingUrlDisplayText
    prescription.nextFillDate = nextFillDate
    prescription.isFillable = isFillable
    prescription.setIsMailable(mailable)
    prescription.dispensedDaysSupply = dispensedDaysSupply
    prescription.selectedDaysSupplyForMailable = selectedDaysOfSupplyForMailable
    prescription.selectedDaysSupplyForPickup = selectedDaysOfSupplyForPickUp
    prescription.dispenseLocationCode = dispenseLocationCode
    prescription.ocValue = ocValue
    return prescription
}

/**
 * Builds a database row for the dispensed drug's description and imprint. Colors are joined with
 * ", ", for example white and blue give "white, blue", and a null or empty list gives an empty
 * string.
 */
fun LastDispensedRxInfo.getContentValue(): ContentValues {
    val values = ContentValues()
    values.put("lastDispensedNDC", lastDispensedNDC)
    values.put("desc", desc)
    values.put("imageUrl", imageUrl)
    values.put("imprintDoseFormDesc", imprintDoseFormDesc)
    values.put("imprintCoatingDesc", imprintCoatingDesc)
    values.put("imprintSide1", imprintSide1)
    values.put("imprintSide2", imprintSide2)
    values.put("imprintShapeDesc", imprintShapeDesc)
    val imprintColors = this.imprintColors
    values.put("imprintColors", if (imprintColors.isNullOrEmpty()) "" else imprintColors.joinToString(", "))
    return values
}

/**
 * Builds a database row for the prescription. Text fields go through nullToEmpty, and the refill
 * reminder flags are stored as 1 or 0.
 */
fun PrescriptionDetails.getContentValue(relationId: String?): ContentValues {
    val values = ContentValues()
    values.put("relId", relationId)
    values.put("canOrderRX", this.canOrderRx())
    values.put("payAmount", this.coPayAmount.nullToEmpty())
    values.put("consumerName", this.consumerName.nullToEmpty())
    values.put("isChecked", this.isChecked)
    values.put("isLast", this.isLast)
    values.put("isSelf", this.isSelf)
    values.put("isTeen", this.isTeen)
    values.put("isMailable", this.isMailable)
    // rxName is preferred when non-empty, so the medicineName column may hold the rxName.
    if (this.rxName.isNullOrEmpty().not())
        values.put("medicineName", this.rxName)
    else
        values.put("medicineName", this.medicineName)
    values.put("consumerName", this.consumerName.nullToEmpty())
    values.put("prescriptionNo", this.rxNumber.nullToEmpty())
    values.put("lastRefillDate", this.lastRefillDate.nullToEmpty())
    values.put("proxyName", this.proxyName.nullToEmpty())
    values.put("region", this.region.nullToEmpty())
    values.put("rxName", this.rxName.nullToEmpty())
    values.put("startDate", this.startDate.nullToEmpty())
    // The refillCount column receives the prescription quantity.
    values.put("refillCount", this.quantity.nullToEmpty())
    values.put("consumerInstructions", this.consumerInstructions.nullToEmpty())
    values.put("consumerInstructions", this.consumerInstructions.nullToEmpty())
    values.put("consumerResponseCode1", this.consumerResponseCodeOne.nullToEmpty())
    values.put("consumerResponseCodeType", this.consumerResponseCodeType.nullToEmpty())
    values.put(
        "rxDetailResponseCode",
        this.rxDetailResponseCode.nullToEmpty()
    )
    values.put("nhinId", this.nhinId.nullToEmpty())
    values.put("mrn", this.mrnValue.nullToEmpty())
    values.put("isFirstFill", this.isFirstFill)
    values.put("isNewPrescription", this.isNewPrescription)
    values.put("rxReadyDate", this.rxReadyDate.nullToEmpty())
    values.put("lastSoldDate", this.lastSoldDate.nullToEmpty())
    values.put("dispenseLocationCode", this.dispenseLocationCode.nullToEmpty())
    values.put("consumerResponseCodeTypeForCart", this.consumerResponseCodeTypeForCart.nullToEmpty())
    values.put("consumerResponseCode2", this.consumerResponseCodeTwo.nullToEmpty())
    values.put("OrdertrackingLink", this.orderTrackingLink.nullToEmpty())
    values.put("OrdertrackingNumber", this.orderTrackingNumber.nullToEmpty())
    values.put("refillsRemaining", this.refillsRemaining.nullToEmpty())
    values.put("lastDispensedNDC", this.lastDispensedNDC)
    values.put("drugEncyclopediaLink", this.drugEncyclopediaLink)
    values.put("refillReminder", if (this.isRefillReminderOpted) 1 else 0)
    values.put("refillEligible", if (this.isRefillReminderEligible) 1 else 0)
    return values
}
