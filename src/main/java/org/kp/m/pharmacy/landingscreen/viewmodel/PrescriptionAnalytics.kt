/*
 * Turns prescription lists and shopping-cart items into analytics payloads for the pharmacy
 * screens: a flat map of screen flags plus a "&&products" string made of product entries shaped
 * like name;;code=count, joined by commas. getRxsAnalyticsData is the entry point for list
 * screens. It pulls the prescriptions out of the screen state, builds the products string through
 * getProductForAnalyticsKey and adds flags through populateRxFlags. Separate builders produce the
 * same three fill-type entries (first fill, non-RAR refill, RAR refill) for a single prescription
 * and for the review-order cart. Every builder receives its event codes as one comma-separated
 * string and reads them by position, so a caller must pass at least as many codes as the chosen
 * layout indexes.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.PharmacyOCEvents
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.isPrescriptionPickupOnly
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckRequired
import org.kp.m.pharmacy.usecase.isCostUnableToRetrieveShown
import org.kp.m.pharmacy.usecase.shouldDisplayCopayAmount

/**
 * Returns a fresh map on each call. The same eventKey feeds both the product string and the flags,
 * and is also stored verbatim under "&&events". It must therefore carry the comma-separated codes
 * getProductForAnalyticsKey expects: at least two, or five when the first one is the medication
 * list event.
 */
fun getRxsAnalyticsData(
    state: MedicationListDataType?,
    eventKey: String
): HashMap<String, String> {
    // Any state other than MedicationsListData, including null, yields an empty list and a total
    // of 0. Every product count then becomes 0, and the "no scripts available to fill" flag is
    // set.
    val prescriptionDetailsList = prescriptionDetailsOrEmpty(state)
    // The total can be larger than the list size. It only counts on the medication list path;
    // other screens take the list size as the total.
    val totalPrescriptionsCount = (state as? MedicationListDataType.MedicationsListData)?.totalPrescriptionsCount ?: 0

    val productForAnalyticsKey = getProductForAnalyticsKey(
        prescriptionDetailsList,
        eventKey,
        totalPrescriptionsCount
    )

    val rxsAnalyticsData = hashMapOf<String, String>()
    populateRxFlags(
        prescriptionDetailsList,
        eventKey,
        totalPrescriptionsCount,
        rxsAnalyticsData
    )
    rxsAnalyticsData["redesignVersion"] = "1"
    rxsAnalyticsData["&&events"] = eventKey
    rxsAnalyticsData["&&products"] = productForAnalyticsKey
    return rxsAnalyticsData
}

/**
 * Only MedicationsListData carries prescriptions; every other subtype and null map to an empty
 * list.
 */
fun prescriptionDetailsOrEmpty(state: MedicationListDataType?): List<PrescriptionDetails> {
    return when (state) {
        is MedicationListDataType.MedicationsListData -> state.prescriptionDetailsList
        else -> emptyList()
    }
}

/**
 * Counts orderable prescriptions by fill type and renders four comma-joined entries: first fill,
 * non-RAR refill, RAR refill, then unavailable to fill. Example: key "a,b" (first code not the
 * medication list event) with two first fills, one RAR refill and three non-orderable items gives
 * ";rx first fill;;;a=2,;rx non-rar refill;;;a=0,;rx rar refill;;;a=1,;rx unavailable to
 * fill;;;b=3".
 */
fun getProductForAnalyticsKey(
    list: List<PrescriptionDetails>,
    availableToFillNonFillEventCode: String,
    totalPrescriptionsCount: Int = 0
): String {
    // Indexing below throws IndexOutOfBoundsException when fewer than two codes are given, or
    // fewer than five on the medication list path.
    val eventCodes = availableToFillNonFillEventCode.split(",")
    val eventCodeList = mutableListOf<String>()
    val availableToFillEventCode = eventCodes[0]
    val unavailableToFillEventCode = eventCodes[1]
    eventCodeList.add(eventCodes[0])
    val availablePrescriptionsList = list.filter { it.canOrderRx() }
    var totalPrescriptionsListSize = totalPrescriptionsCount
    // On the medication list path, eventCodeList becomes codes 0, 2, 3 and 4. These pair with the
    // four counts in the order: available, copay shown, learn-more link, copay hidden. Code 1
    // stays reserved for the unavailable entry.
    if (isAnalyticsTriggeredFromMedicationListScreen(availableToFillEventCode)) {
        eventCodeList.add(eventCodes[2])
        eventCodeList.add(eventCodes[3])
        eventCodeList.add(eventCodes[4])
    } else {
        // Other screens ignore totalPrescriptionsCount and treat the given list as the full set of
        // prescriptions.
        totalPrescriptionsListSize = list.size
    }
    // Goes negative if a medication-list total is smaller than the number of orderable items in
    // the list; the value is written as is.
    val nonFillAbleCount = totalPrescriptionsListSize - availablePrescriptionsList.size
    // Only orderable prescriptions are split here: first fills go to first, and all refills go to
    // second.
    val prescriptionDetailsPair = availablePrescriptionsList.partition { it.isFirstFill }

    val firstFillAvailablePrescriptionSize = prescriptionDetailsPair.first.size
    val firstFillCopayShownCount =
        prescriptionDetailsPair.first.count { shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate) }
    val firstFillCopayNotShownCount =
        prescriptionDetailsPair.first.count { !shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate) }
    // Counts items whose copay is shown and that have no order tracking link, so it never exceeds
    // firstFillCopayShownCount.
    val firstFillCopayWithLearnMoreCount =
        prescriptionDetailsPair.first.count { shouldShowHowCopayCalculatedLink(shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate), it.orderTrackingLink.isNotKpBlank()) }

    // The refill partitions here and below split on the same predicate in opposite directions, so
    // each refill lands in exactly one of the non-RAR and RAR groups.
    val nonRARRefillPrescriptionDetailsPair =
        prescriptionDetailsPair.second.partition { !it.isRARCheckRequired() }
    val nonRARRefillAvailablePrescriptionSize = nonRARRefillPrescriptionDetailsPair.first.size
    val nonRARRefillCopayShownCount =
        nonRARRefillPrescriptionDetailsPair.first.count { shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate) }
    val nonRARRefillCopayNotShownCount =
        nonRARRefillPrescriptionDetailsPair.first.count { !shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate) }
    val nonRARRefillCopayWithLearnMoreCount =
        nonRARRefillPrescriptionDetailsPair.first.count { shouldShowHowCopayCalculatedLink(shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate), it.orderTrackingLink.isNotKpBlank()) }

    val rARRefillPrescriptionDetailsPair = prescriptionDetailsPair.second.partition { it.isRARCheckRequired() }
    val rARRefillAvailablePrescriptionSize = rARRefillPrescriptionDetailsPair.first.size
    val rARRefillCopayShownCount =
        rARRefillPrescriptionDetailsPair.first.count { shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate) }
    val rARRefillCopayNotShownCount =
        rARRefillPrescriptionDetailsPair.first.count { !shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate) }
    val rARRefillCopayWithLearnMoreCount =
        rARRefillPrescriptionDetailsPair.first.count { shouldShowHowCopayCalculatedLink(shouldDisplayCopayAmount(it.coPayAmount, it.lastSoldDate), it.orderTrackingLink.isNotKpBlank()) }

    // The medication list branch writes four code=count pairs per fill type, while the unavailable
    // entry always carries a single count under code 1.
    return if (isAnalyticsTriggeredFromMedicationListScreen(availableToFillEventCode)) {
        getFormattedRxEventWithMultipleEventCode(
            ";rx first fill;",
            eventCodeList,
            listOf(firstFillAvailablePrescriptionSize , firstFillCopayShownCount ,firstFillCopayWithLearnMoreCount , firstFillCopayNotShownCount,)
        ) + "," + getFormattedRxEventWithMultipleEventCode(
            ";rx non-rar refill;",
            eventCodeList,
            listOf(nonRARRefillAvailablePrescriptionSize,nonRARRefillCopayShownCount ,nonRARRefillCopayWithLearnMoreCount , nonRARRefillCopayNotShownCount)
        ) + "," + getFormattedRxEventWithMultipleEventCode(
            ";rx rar refill;",
            eventCodeList,
            listOf(rARRefillAvailablePrescriptionSize,rARRefillCopayShownCount ,rARRefillCopayWithLearnMoreCount , rARRefillCopayNotShownCount)
        ) + "," + getFormattedRxEvent(
            ";rx unavailable to fill;",
             unavailableToFillEventCode,
            nonFillAbleCount
        )
    } else {
        // Other screens report only how many items are orderable per fill type, all under code 0.
        getFormattedRxEvent(
            ";rx first fill;",
            availableToFillEventCode,
            firstFillAvailablePrescriptionSize
        ) + "," + getFormattedRxEvent(
            ";rx non-rar refill;",
            availableToFillEventCode,
            nonRARRefillAvailablePrescriptionSize
        ) + "," + getFormattedRxEvent(
            ";rx rar refill;",
            availableToFillEventCode,
            rARRefillAvailablePrescriptionSize
        ) + "," + getFormattedRxEvent(
            ";rx unavailable to fill;",
            unavailableToFillEventCode,
            nonFillAbleCount
        )
    }
}

/**
 * Writes at most one of three availability flags, prefixed Medlist or RxL1 depending on the
 * screen, plus badge data for the medication list only. The list parameter holds all
 * prescriptions; the orderable ones are filtered out here.
 */
private fun populateRxFlags(
    availablePrescriptionsList: List<PrescriptionDetails>,
    eventCode: String,
    totalPrescriptionsCountForMedications: Int,
    analyticsData: HashMap<String, String>
) {
    val availablePrescriptions = availablePrescriptionsList.filter { it.canOrderRx() }

    val medsListEventCode = PharmacyOCEvents.EVENT_583.event
    // Unlike getProductForAnalyticsKey, which compares only the first code for equality, this
    // tests whether the whole comma-separated key contains the medication list event code.
    val isMedsListAnalyticsData = eventCode.contains(medsListEventCode)
    if (isMedsListAnalyticsData) analyticsData["page_category_primaryCategory"] = "pharmacy"
    else analyticsData["page_category_primaryCategory"] = "Pharmacy"

    // Uses the same total rule as getProductForAnalyticsKey: the passed count for the medication
    // list, the list size otherwise.
    val totalPrescriptionsCount = if (isMedsListAnalyticsData) totalPrescriptionsCountForMedications else availablePrescriptionsList.size
    val nonFillablePrescriptionsCount = totalPrescriptionsCount - availablePrescriptions.size

    // The three checks below are mutually exclusive: none orderable; some orderable with others
    // not; all orderable. For example, 5 total and 5 orderable set only the RxScriptsAvailableFlag
    // key. A negative non-fillable count, possible when the passed total is below the orderable
    // count, sets none of them.
    if (availablePrescriptions.isEmpty()) {
        if (isMedsListAnalyticsData) analyticsData["MedlistNoRxScriptsAvailableToFill"] =
            "1" else analyticsData["RxL1NoRxScriptsAvailableToFill"] = "1"
    }
    if (availablePrescriptions.isNotEmpty() && nonFillablePrescriptionsCount > 0) {
        if (isMedsListAnalyticsData) analyticsData["MedlistNoRxScriptsAvailableToFillandNoRxScripts"] =
            "1" else analyticsData["RxL1NoRxScriptsAvailableToFillandNoRxScripts"] = "1"
    }
    if (availablePrescriptions.isNotEmpty() && nonFillablePrescriptionsCount == 0) {
        if (isMedsListAnalyticsData) analyticsData["MedlistRxScriptsAvailableFlag"] =
            "1" else analyticsData["RxL1RxScriptsAvailableFlag"] = "1"
    }
    if (isMedsListAnalyticsData) {
        // The badge counts pickup-only prescriptions across the whole list, orderable or not.
        // rxBadgeFlag is "yes" whenever that count is above zero.
        val onlyPickupAvailablePrescription = availablePrescriptionsList.filter {
            it.isPrescriptionPickupOnly()
        }
        val onlyPickupAvailablePrescriptionSize = onlyPickupAvailablePrescription.size
        analyticsData["rxBadgeCount"] = onlyPickupAvailablePrescriptionSize.toString()
        if (onlyPickupAvailablePrescriptionSize > 0) analyticsData["rxBadgeFlag"] = "yes"
        else analyticsData["rxBadgeFlag"] = "no"
    }
}

// Return
//    0 -> if copay is shown
//    1 -> if copay isn't shown
private fun copayHiddenFlag(item: PrescriptionDetails) =
    if (!shouldDisplayCopayAmount(item.coPayAmount, item.lastSoldDate)) 1 else 0

// Return
//    1 -> if copay is shown
//    0 -> if copay isn't shown
private fun copayDisplayFlag(item: PrescriptionDetails) =
    if (shouldDisplayCopayAmount(item.coPayAmount, item.lastSoldDate)) 1 else 0

// Return
//    1 -> if copay is shown and there is no order tracking link
//    0 -> otherwise
private fun copayCalculatedLinkFlag(item: PrescriptionDetails) =
    if (shouldShowHowCopayCalculatedLink(shouldDisplayCopayAmount(item.coPayAmount, item.lastSoldDate),
            item.orderTrackingLink.isNotKpBlank())
    ) 1 else 0

/**
 * Produces name;;code=count. For example, (";rx first fill;", "a", 2) gives ";rx first
 * fill;;;a=2", because the name already ends in a semicolon.
 */
fun getFormattedRxEvent(eventName: String, eventCode: String, count: Int) =
    String.format("%1\$s;;%2\$s=%3\$s", eventName, eventCode, count)


/**
 * Needs at least four codes and four counts, paired by index. Extra items are ignored and fewer
 * throw. Output is name;;c0=n0|c1=n1|c2=n2|c3=n3.
 */
fun getFormattedRxEventWithMultipleEventCode(
    eventName: String,
    eventCode: List<String>,
    count: List<Int>
) = String.format(
    "%1\$s;;%2\$s=%3\$s|%4\$s=%5\$s|%6\$s=%7\$s|%8\$s=%9\$s",
    eventName,
    eventCode[0],
    count[0],
    eventCode[1],
    count[1],
    eventCode[2],
    count[2],
    eventCode[3],
    count[3]
)

/**
 * Three-pair variant used for a single prescription, with the same index pairing and a minimum of
 * three codes and counts.
 */
fun getFormattedRxEventWithMultipleEventCodeForPresDetails(
    eventName: String,
    eventCode: List<String>,
    count: List<Int>
) = String.format(
    "%1\$s;;%2\$s=%3\$s|%4\$s=%5\$s|%6\$s=%7\$s",
    eventName,
    eventCode[0],
    count[0],
    eventCode[1],
    count[1],
    eventCode[2],
    count[2]
)

/**
 * Builds the three fill-type entries for one prescription, each holding 0/1 values, so at most one
 * entry carries ones. It needs at least three codes, which receive copay shown, learn-more link
 * and copay hidden, in that order. A non-orderable prescription yields ",," because every entry is
 * empty.
 */
fun getAnalyticsKeyForPrescriptionDetails(
    prescriptionDetails: PrescriptionDetails,
    availableToFillNonFillEventCode: String
): String {
    val eventCodes = availableToFillNonFillEventCode.split(",")
    val eventCodeList = mutableListOf<String>()
    eventCodeList.add(eventCodes[0])
    eventCodeList.add(eventCodes[1])
    eventCodeList.add(eventCodes[2])

    val formattedFirstFillData: String
    val formattedNonRARRefillData: String
    val formattedRARRefillData: String

    // First fill is tested before the RAR check, so a first fill is never classed as a refill,
    // whatever its RAR status.
    if (prescriptionDetails.canOrderRx()) {
        // Each triple holds (copay shown, copay hidden, calculated link shown); only the matching fill type is set
        var firstFillFlags = Triple(0, 0, 0)
        var nonRARRefillFlags = Triple(0, 0, 0)
        var rarRefillFlags = Triple(0, 0, 0)
        if (prescriptionDetails.isFirstFill) {
            firstFillFlags = Triple(
                copayDisplayFlag(prescriptionDetails),
                copayHiddenFlag(prescriptionDetails),
                copayCalculatedLinkFlag(prescriptionDetails)
            )
        } else if (!prescriptionDetails.isRARCheckRequired()) {
            nonRARRefillFlags = Triple(
                copayDisplayFlag(prescriptionDetails),
                copayHiddenFlag(prescriptionDetails),
                copayCalculatedLinkFlag(prescriptionDetails)
            )
        } else {
            rarRefillFlags = Triple(
                copayDisplayFlag(prescriptionDetails),
                copayHiddenFlag(prescriptionDetails),
                copayCalculatedLinkFlag(prescriptionDetails)
            )
        }
        // Triple values are reordered to (shown, link, hidden) to match the code order. Example:
        // codes "a,b,c" and a first fill whose copay is shown with no tracking link give triple
        // (1, 0, 1). The entry is then ";rx first fill;;;a=1|b=1|c=0", and both refill entries
        // carry zeros.
        formattedFirstFillData = getFormattedRxEventWithMultipleEventCodeForPresDetails(
            ";rx first fill;",
            eventCodeList,
            listOf(firstFillFlags.first, firstFillFlags.third, firstFillFlags.second)
        )
        formattedNonRARRefillData = getFormattedRxEventWithMultipleEventCodeForPresDetails(
            ";rx non-rar refill;",
            eventCodeList,
            listOf(nonRARRefillFlags.first, nonRARRefillFlags.third, nonRARRefillFlags.second)
        )
        formattedRARRefillData = getFormattedRxEventWithMultipleEventCodeForPresDetails(
            ";rx rar refill;",
            eventCodeList,
            listOf(rarRefillFlags.first, rarRefillFlags.third, rarRefillFlags.second)
        )
    } else {
        formattedFirstFillData = ""
        formattedRARRefillData = ""
        formattedNonRARRefillData = ""
    }

    return formattedFirstFillData + "," + formattedNonRARRefillData + "," + formattedRARRefillData
}

/**
 * Formats one review order product entry; nine event codes are used when their count matches
 * the values, otherwise five.
 */
fun getFormattedRxEventForReviewOrder(
    eventName: String,
    eventCode: List<String>,
    count: List<String>
): String {
    // Both layouts start with the name, then values 1 and 0 each followed by a semicolon, then the
    // code=value pairs and a closing semicolon. With nine codes a..i and values 25.0, 3, 2, 1, 1,
    // 0, 3, 0, 0 the result is ";rx first fill;3;25.0;a=25.0|b=3|c=2|d=1|e=1|f=0|g=3|h=0|i=0;".
    // The five-code layout needs at least five codes and values, and drops values past the fifth.
    return if (eventCode.size == count.size)
     String.format(
        "%1\$s%5\$s;%3\$s;%2\$s=%3\$s|%4\$s=%5\$s|%6\$s=%7\$s|%8\$s=%9\$s|%10\$s=%11\$s|%12\$s=%13\$s|%14\$s=%15\$s|%16\$s=%17\$s|%18\$s=%19\$s;",
        eventName,
        eventCode[0],
        count[0],
        eventCode[1],
        count[1],
        eventCode[2],
        count[2],
        eventCode[3],
        count[3],
        eventCode[4],
        count[4],
        eventCode[5],
        count[5],
        eventCode[6],
        count[6],
        eventCode[7],
        count[7],
        eventCode[8],
        count[8]
    ) else String.format(
        "%1\$s%5\$s;%3\$s;%2\$s=%3\$s|%4\$s=%5\$s|%6\$s=%7\$s|%8\$s=%9\$s;",
        eventName,
        eventCode[0],
        count[0],
        eventCode[1],
        count[1],
        eventCode[2],
        count[2],
        eventCode[3],
        count[3],
        eventCode[4],
        count[4]
    )
}

/**
 * Builds one entry per fill type for the review-order cart. Each entry carries cart-wide totals
 * (copay sum, item count, need-by flag, days-of-supply counts) and its own displayed and
 * unable-to-retrieve counts. Positions 2 and 3 of each value list are the only ones that differ
 * between the three entries.
 */
fun getAnalyticsKeyForReviewOrder(
    listOfShoppingCartItem: List<PrescriptionItem>,
    allEventCodes: String,
    numberOfPharmacies: Int = 1,
    fulfillmentType: FulfilmentType? = null,
): String {
    val numberOfMedicationProducts = listOfShoppingCartItem.size
    var totalCopayAmount = 0.0
    listOfShoppingCartItem.forEach { item ->
        val estimatedCost = item.estimatedCost
        val copayAmount = item.coPayAmount
        val lastSoldDate = item.lastSoldDate
        // An item adds its estimated cost when that is present and not "N/A" in any case.
        // Otherwise it adds its copay, but only when the copay and last sold date are both set and
        // the copay would be shown. For example, costs "12.5" and "N/A" with a shown copay of "5"
        // sum to 17.5.
        if (estimatedCost.nonNullValueOrDefault().isNotEmpty() && !"N/A".equals(estimatedCost, ignoreCase = true)) {
            totalCopayAmount += estimatedCost.toDouble()
        } else if (copayAmount != null && lastSoldDate != null && shouldDisplayCopayAmount(copayAmount, lastSoldDate)) {
            totalCopayAmount += copayAmount.toDouble()
        }
    }

    // Nine codes select the nine-pair layout; any other number uses the first five, because the
    // value lists always have nine entries.
    val eventCode = allEventCodes.split(",")

    // First Fill
    val (firstFillReviewOrderItems, nonFirstFillReviewOrderItems) = listOfShoppingCartItem.partition { it.isFirstFill }
    val firstFillUnableToRetrieveCopay =
        firstFillReviewOrderItems.count { it.isCostUnableToRetrieveShown() }
    // Displayed counts cover everything not flagged as unable to retrieve, so the two counts
    // always add up to the group size.
    val firstFillDisplayedCopay = firstFillReviewOrderItems.size - firstFillUnableToRetrieveCopay

    // Non-RAR Refill
    val nonRARRefillReviewOrderItems = nonFirstFillReviewOrderItems.filter { !it.isRefillAuthorizationRequest }
    // Refills are split on the cart item's isRefillAuthorizationRequest, not on the RAR check used
    // for list prescriptions.
    val nonRARRefillUnableToRetrieveCopay = nonRARRefillReviewOrderItems.count { it.isCostUnableToRetrieveShown() }
    val nonRARRefillDisplayedCopay = nonRARRefillReviewOrderItems.size - nonRARRefillUnableToRetrieveCopay

    // RAR Refill
    val rarRefillReviewOrderItems = nonFirstFillReviewOrderItems.filter { it.isRefillAuthorizationRequest }
    val rarRefillUnableToRetrieveCopay = rarRefillReviewOrderItems.count { it.isCostUnableToRetrieveShown() }
    val rarRefillDisplayedCopay = rarRefillReviewOrderItems.size - rarRefillUnableToRetrieveCopay

    // "0" only for standard pickup with at least one mailable item; any other type, including
    // null, gives "1".
    val needByDate = if(fulfillmentType == FulfilmentType.STANDARD_PICKUP && (listOfShoppingCartItem.any {it.isMailable})) "0" else "1"

    // Mail fulfilment reads each item's mailable days of supply; every other type, including null,
    // reads the pickup value. Only exact matches of "30", "60", "90" and "365" are counted, so any
    // other value falls into no bucket.
    val daysOfSupply30 = (if(fulfillmentType?.type == FulfilmentType.MAIL.type){
        listOfShoppingCartItem.map { it.selectedDaysOfSupplyForMailable }
    } else listOfShoppingCartItem.map { it.selectedDaysOfSupplyForPickUp })
        .count { it == "30" }.run {toString()}
    val daysOfSupply60 = (if(fulfillmentType?.type == FulfilmentType.MAIL.type){
        listOfShoppingCartItem.map { it.selectedDaysOfSupplyForMailable }
    } else listOfShoppingCartItem.map { it.selectedDaysOfSupplyForPickUp })
        .count { it == "60" }.run {toString()}
    val daysOfSupply90 = (if(fulfillmentType?.type == FulfilmentType.MAIL.type){
        listOfShoppingCartItem.map { it.selectedDaysOfSupplyForMailable }
    } else listOfShoppingCartItem.map { it.selectedDaysOfSupplyForPickUp })
        .count { it == "90" }.run {toString()}
    val daysOfSupply365 =(if(fulfillmentType?.type == FulfilmentType.MAIL.type){
        listOfShoppingCartItem.map { it.selectedDaysOfSupplyForMailable }
    } else listOfShoppingCartItem.map { it.selectedDaysOfSupplyForPickUp })
        .count { it == "365" }.run {toString()}

    val firstFillData = listOf(
        totalCopayAmount.toString(),
        numberOfMedicationProducts.toString(),
        firstFillDisplayedCopay.toString(),
        firstFillUnableToRetrieveCopay.toString(),
            needByDate,
            daysOfSupply30,
            daysOfSupply60,
            daysOfSupply90,
            daysOfSupply365
        )
    val nonRARRefillData = listOf(
        totalCopayAmount.toString(),
        numberOfMedicationProducts.toString(),
        nonRARRefillDisplayedCopay.toString(),
        nonRARRefillUnableToRetrieveCopay.toString(),
            needByDate,
            daysOfSupply30,
            daysOfSupply60,
            daysOfSupply90,
            daysOfSupply365,
    )
    val rarRefillData = listOf(
        totalCopayAmount.toString(),
        numberOfMedicationProducts.toString(),
        rarRefillDisplayedCopay.toString(),
        rarRefillUnableToRetrieveCopay.toString(),
            needByDate,
            daysOfSupply30,
            daysOfSupply60,
            daysOfSupply90,
            daysOfSupply365
        )

    val formattedFirstFillData: String
    val formattedNonRARRefillData: String
    val formattedRARRefillData: String

    // All three entries use the same event codes, so each code labels the same field in every
    // entry.
    formattedFirstFillData = getFormattedRxEventForReviewOrder(
        ";rx first fill;",
        eventCode,
        firstFillData
    )


    formattedNonRARRefillData = getFormattedRxEventForReviewOrder(
        ";rx non-rar refill;",
        eventCode,
        nonRARRefillData
    )

    formattedRARRefillData = getFormattedRxEventForReviewOrder(
        ";rx rar refill;",
        eventCode, rarRefillData
    )

    // Always three entries joined by two commas, even for an empty cart, where every count is 0
    // and the total is "0.0".
    return formattedFirstFillData + "," + formattedNonRARRefillData + "," + formattedRARRefillData
}

// True if the event code is the medication list screen's event, otherwise false
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun isAnalyticsTriggeredFromMedicationListScreen(eventCode: String) =
    eventCode == PharmacyOCEvents.EVENT_583.event

/**
 * Shared by the list counts and copayCalculatedLinkFlag, so both treat a present order tracking
 * link as hiding the learn-more link.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun shouldShowHowCopayCalculatedLink(
    shouldDisplayCopayAmount: Boolean,
    hasOrderTrackingLink: Boolean
) = shouldDisplayCopayAmount && !hasOrderTrackingLink
