/*
 * Turns an optional content config for the prescription details screen and one PrescriptionDetails
 * record into the strings that screen shows, and most texts come paired with an ADA variant.
 * getPrescriptionDetailsContentModel is the entry point. It copies each config field with a
 * fallback and fills templated titles with values from the prescription through getAemFormatData.
 * It also calls getRefillsRemainingDetailText once per variant and getFormattedRxNumber twice for
 * the derived lines. No state is kept between calls: each function reads only its arguments, and
 * the logger is only handed on to date formatting. Where the config, a field or a formatted result
 * is null, getContentNotAvailableString takes its place.
 */
package org.kp.m.pharmacy.prescriptiondetails.view.model

import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getRefillsRemainingContent
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.m.commons.util.StringDelimiter
import org.kp.m.domain.isKpBlank
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.PrescriptionDetailsScreenResponse
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckRequired
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost
import org.kp.m.pharmacy.usecase.shouldDisplayCopayAmount
import org.kp.m.pharmacy.utils.ContentValuesUtil.getContentNotAvailableString
import org.kp.m.pharmacy.utils.ContentValuesUtil.getRefillAuthorizationMessage
import org.kp.m.pharmacy.utils.StringUtils2.formatStringDate
import org.kp.m.pharmacy.utils.StringUtils2.formatStringWithDelimiter
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Get Refills remaining detail text for Prescription Details
 *
 * @param prescriptionDetails Current Prescription Details
 * @param pdAemConfig Current Prescription Details Screen Aem Config
 * @param isAdaText Are we getting ada text?
 * @return String - refills remaining details string
 */
fun getRefillsRemainingDetailText(
    prescriptionDetails: PrescriptionDetails,
    pdAemConfig: PrescriptionDetailsScreenResponse?,
    isAdaText: Boolean
): String {
    // Both titles are chosen up front from either the ADA set or the visual set, based on
    // isAdaText. With a null config both stay null, and the non-RAR branch below passes them on as
    // null rather than replacing them.
    val refillsRemainingTitle: String?
    val unableToRetrieveTitle: String?
    if (isAdaText) {
        refillsRemainingTitle = pdAemConfig?.refilledRemainingTitleADA
        unableToRetrieveTitle = pdAemConfig?.unableToRetrieveTitleADA
    } else {
        refillsRemainingTitle = pdAemConfig?.refilledRemainingTitle
        unableToRetrieveTitle = pdAemConfig?.unableToRetrieveTitle
    }

    // When the RAR check applies, the chosen titles and the refill count are ignored. The ADA and
    // visual calls made from getPrescriptionDetailsContentModel therefore return the same text in
    // this branch.
    return if (prescriptionDetails.isRARCheckRequired()) {
        // Example: with isAfcCostEnabled true, the refills line is the empty string and no
        // fallback text is substituted.
        if (prescriptionDetails.isAfcCostEnabled) {
            ""
        } else {
            // The text comes from getRefillAuthorizationMessage through getValidAemContent, so no
            // field of pdAemConfig is read on this path.
            getValidAemContent(getRefillAuthorizationMessage())
        }
    } else {
        // getRefillsRemainingContent turns the refill count into text. It also receives the
        // unable-to-retrieve title and the as-needed text, and either of these may be null here.
        val refillsRemainTextVal = getRefillsRemainingContent(
            prescriptionDetails.refillsRemaining,
            unableToRetrieveTitle,
            pdAemConfig?.asNeeded
        )
        // The count text is the only argument for the refills title template. A null result from
        // getAemFormatData, for instance when the chosen title is null, yields the
        // content-not-available string.
        getAemFormatData(refillsRemainingTitle, listOf(refillsRemainTextVal))
            ?: getContentNotAvailableString()
    }
}

/**
 * Get Formatted Rx Number with Aem Rx title text
 *
 * @param pdAemConfig Current Prescription Details Screen Aem Config
 * @param prescriptionDetails Current Prescription Details
 * @return String - formatted Rx number text
 */
fun getFormattedRxNumber(
    pdAemConfig: PrescriptionDetailsScreenResponse?,
    prescriptionDetails: PrescriptionDetails
): String {
    // This value is read once and reused twice: for a blank rx number when there is no
    // unable-to-retrieve title, and for a failed final format.
    val nullContent = getContentNotAvailableString()
    // A blank rx number, as judged by isKpBlank, shows the visual unable-to-retrieve title. This
    // applies even when the result fills the ADA slot, because this function has no ADA switch.
    val formattedRxNumber = if (prescriptionDetails.rxNumber.isKpBlank()) {
        pdAemConfig?.unableToRetrieveTitle ?: nullContent
    } else {
        // A non-blank rx number is passed to formatStringWithDelimiter with the count 4 and the
        // double-space delimiter, and the result becomes the template argument.
        formatStringWithDelimiter(
            prescriptionDetails.rxNumber,
            4,
            StringDelimiter.DOUBLE_SPACE
        )
    }
    // The rx title is the template. If it is null or formatting yields null, the whole result is
    // the content-not-available string, so the unable-to-retrieve text chosen above is dropped as
    // well.
    return getAemFormatData(pdAemConfig?.rxTitle, listOf(formattedRxNumber)) ?: nullContent
}

/**
 * Gets prescription details content model for prescription details screen
 *
 * @param pdAemConfig Prescription Details AEM content
 * @param prescriptionDetails Current Prescription Details
 * @return PrescriptionDetailsContentModel
 */
fun getPrescriptionDetailsContentModel(
    pdAemConfig: PrescriptionDetailsScreenResponse?,
    prescriptionDetails: PrescriptionDetails,
    logger: KaiserDeviceLog
): PrescriptionDetailsContentModel {
    // One fallback string serves every field below. Each plain copy that follows takes the config
    // value only when both the config and that field are non-null.
    val contentNotAvailableString: String = getContentNotAvailableString()
    val bannerMessage = pdAemConfig?.bannerMessage ?: contentNotAvailableString
    val bannerMessageAda = pdAemConfig?.bannerMessageAda ?: contentNotAvailableString
    val notNowTitle = pdAemConfig?.notNowTitle ?: contentNotAvailableString
    val notNowTitleADA = pdAemConfig?.notNowTitleADA ?: contentNotAvailableString
    val bannerGoToButton = pdAemConfig?.bannerGoToButton ?: contentNotAvailableString
    val bannerGoToButtonAda = pdAemConfig?.bannerGoToButtonAda ?: contentNotAvailableString
    val reminderText = pdAemConfig?.reminderText ?: contentNotAvailableString
    val reminderTextAda = pdAemConfig?.reminderTextAda ?: contentNotAvailableString
    val manageButton = pdAemConfig?.manageButton ?: contentNotAvailableString
    val manageButtonAda = pdAemConfig?.manageButtonAda ?: contentNotAvailableString
    val disclaimerText = pdAemConfig?.disclaimerText ?: contentNotAvailableString
    val disclaimerTextAda = pdAemConfig?.disclaimerTextAda ?: contentNotAvailableString
    // The switch texts and infoTitleADA exist only in ADA form, so each has no visual partner in
    // the model.
    val switchOnADA = pdAemConfig?.switchOnADA ?: contentNotAvailableString
    val switchOffADA = pdAemConfig?.switchOffADA ?: contentNotAvailableString
    val emailTitle = pdAemConfig?.emailTitle ?: contentNotAvailableString
    val emailTitleADA = pdAemConfig?.emailTitleADA ?: contentNotAvailableString
    val textTitle = pdAemConfig?.textTitle ?: contentNotAvailableString
    val textTitleADA = pdAemConfig?.textTitleADA ?: contentNotAvailableString
    val pushTitle = pdAemConfig?.pushTitle ?: contentNotAvailableString
    val pushTitleADA = pdAemConfig?.pushTitleADA ?: contentNotAvailableString
    val textAtTitle = pdAemConfig?.textAtTitle ?: contentNotAvailableString
    val textAtTitleADA = pdAemConfig?.textAtTitleADA ?: contentNotAvailableString
    val screenTitle = pdAemConfig?.screenTitle ?: contentNotAvailableString
    val screenTitleADA = pdAemConfig?.screenTitleADA ?: contentNotAvailableString
    val infoTitleADA = pdAemConfig?.infoTitleADA ?: contentNotAvailableString
    val expandImageTitle = pdAemConfig?.expandImageTitle ?: contentNotAvailableString
    val expandImageTitleADA = pdAemConfig?.expandImageTitleADA ?: contentNotAvailableString
    // The start date goes through formatStringDate, with the logger passed along, before it fills
    // the prescribed-on template. The same formatting runs again for the ADA version below.
    val prescribedOn: String = getAemFormatData(
        pdAemConfig?.prescribedOnTitle,
        listOf(formatStringDate(prescriptionDetails.startDate, logger))
    ) ?: contentNotAvailableString
    // The last copay text is built even when it will be hidden. The separate flag below is what
    // becomes lastCopayVisibility.
    val lastCopay = getAemFormatData(
        pdAemConfig?.lastCopayTitle,
        listOf(formatCopayEstimatedCost(prescriptionDetails.coPayAmount))
    ) ?: contentNotAvailableString
    // Example: with isAfcCostEnabled true, the flag is false and shouldDisplayCopayAmount is never
    // called, because && stops at the first false operand. With isAfcCostEnabled false, the flag
    // equals shouldDisplayCopayAmount(coPayAmount, lastSoldDate).
    val lastCopayShowVal = !prescriptionDetails.isAfcCostEnabled &&
        shouldDisplayCopayAmount(prescriptionDetails.coPayAmount, prescriptionDetails.lastSoldDate)
    val prescribedOnAda = getAemFormatData(
        pdAemConfig?.prescribedOnTitleADA,
        listOf(formatStringDate(prescriptionDetails.startDate, logger))
    ) ?: contentNotAvailableString
    val instructionsTitle = pdAemConfig?.instructionsTitle ?: contentNotAvailableString
    val instructionsTitleADA = pdAemConfig?.instructionsTitleADA ?: contentNotAvailableString
    // Both member titles take proxyName as their only argument, and both prescriber titles below
    // take consumerName. Within each pair, only the template differs.
    val forMember = getAemFormatData(
        pdAemConfig?.forMemberTitle,
        listOf(prescriptionDetails.proxyName)
    ) ?: contentNotAvailableString
    val forMemberAda = getAemFormatData(
        pdAemConfig?.forMemberTitleADA,
        listOf(prescriptionDetails.proxyName)
    ) ?: contentNotAvailableString
    val prescribedBy = getAemFormatData(
        pdAemConfig?.prescribedByTitle,
        listOf(prescriptionDetails.consumerName)
    ) ?: contentNotAvailableString
    val prescribedByAda = getAemFormatData(
        pdAemConfig?.prescribedByTitleADA,
        listOf(prescriptionDetails.consumerName)
    ) ?: contentNotAvailableString
    val moreRxInfo = pdAemConfig?.moreRxInfo ?: contentNotAvailableString
    val moreRxInfoADA = pdAemConfig?.moreRxInfoADA ?: contentNotAvailableString
    // These two calls take the same arguments and give equal strings. The first becomes rxTitle
    // and the second rxTitleADA, so the ADA rx text is built from the visual rxTitle template and
    // the visual unable-to-retrieve title.
    val rxNumberArray = getFormattedRxNumber(pdAemConfig, prescriptionDetails)
    val rxNumber = getFormattedRxNumber(pdAemConfig, prescriptionDetails)
    val rttTitle = pdAemConfig?.rttTitle ?: contentNotAvailableString
    val rttTitleADA = pdAemConfig?.rttTitleADA ?: contentNotAvailableString
    // The last-refilled date is formatted from availableDate, not from lastSoldDate, which is the
    // date that drives the copay flag above.
    val lastRefilledOn: String = getAemFormatData(
        pdAemConfig?.lastRefilledOnTitle,
        listOf(formatStringDate(prescriptionDetails.availableDate, logger))
    ) ?: contentNotAvailableString
    val lastRefilledOnAda: String = getAemFormatData(
        pdAemConfig?.lastRefilledOnTitleADA,
        listOf(formatStringDate(prescriptionDetails.availableDate, logger))
    ) ?: contentNotAvailableString
    // This call passes false for the visual text, and the call below passes true for the ADA text.
    // Each call repeats the RAR check on the same prescription, so both always land in the same
    // branch.
    val refillsRemainingText = getRefillsRemainingDetailText(
        prescriptionDetails,
        pdAemConfig,
        false
    )
    val refillsRemainingTextAda = getRefillsRemainingDetailText(
        prescriptionDetails,
        pdAemConfig,
        true
    )
    val managePreferenceButton = pdAemConfig?.managePreferenceButton ?: contentNotAvailableString
    val managePreferenceButtonADA = pdAemConfig?.managePreferenceButtonADA ?: contentNotAvailableString
    // Here the unable-to-retrieve titles get the usual fallback, unlike inside
    // getRefillsRemainingDetailText, where a null title is passed on as null.
    val unableToRetrieveTitle = pdAemConfig?.unableToRetrieveTitle ?: contentNotAvailableString
    val unableToRetrieveTitleADA = pdAemConfig?.unableToRetrieveTitleADA ?: contentNotAvailableString
    val addToOrderButton = pdAemConfig?.addToOrderButton ?: contentNotAvailableString
    // This value is left nullable with no fallback because it is used as a template just below.
    // Replacing null here would make the fallback string itself the template, so the fallback is
    // applied to the formatted result instead.
    val addToOrderButtonAda = pdAemConfig?.addToOrderButtonAda
    // The ADA add and remove texts fill their templates with getDrugName(prescriptionDetails). The
    // visual add and remove buttons are plain copies that carry no drug name.
    val addToOrder = getAemFormatData(addToOrderButtonAda, listOf(getDrugName(prescriptionDetails)))
        ?: contentNotAvailableString
    val removeFromOrderButton = pdAemConfig?.removeFromOrderButton ?: contentNotAvailableString
    val removeFromOrder = getAemFormatData(
        pdAemConfig?.removeFromOrderButtonADA, listOf(getDrugName(prescriptionDetails))
    ) ?: contentNotAvailableString
    val goToCheckoutButton = pdAemConfig?.goToCheckoutButton ?: contentNotAvailableString
    val goToCheckoutButtonADA = pdAemConfig?.goToCheckoutButtonADA ?: contentNotAvailableString
    val drugEncyclopediaTitle = pdAemConfig?.drugEncyclopediaTitle ?: contentNotAvailableString
    val drugEncyclopediaADA = pdAemConfig?.drugEncyclopediaADA ?: contentNotAvailableString
    val rttDisclaimerText = pdAemConfig?.rttDisclaimerText ?: contentNotAvailableString
    val rttDisclaimerTextADA = pdAemConfig?.rttDisclaimerTextADA ?: contentNotAvailableString
    val rttErrorMessage = pdAemConfig?.rttErrorMessage ?: contentNotAvailableString
    val rttErrorMessageADA = pdAemConfig?.rttErrorMessageADA ?: contentNotAvailableString
    val frequency = pdAemConfig?.frequency ?: contentNotAvailableString
    val frequencyADA: String = pdAemConfig?.frequencyADA ?: contentNotAvailableString
    val frequencyForDay = pdAemConfig?.frequencyForDay ?: contentNotAvailableString
    val frequencyForDayADA = pdAemConfig?.frequencyForDayADA ?: contentNotAvailableString
    val frequencyForWeek = pdAemConfig?.frequencyForWeek ?: contentNotAvailableString
    val frequencyForWeekADA = pdAemConfig?.frequencyForWeekADA ?: contentNotAvailableString
    val frequencyForMultiWeek = pdAemConfig?.frequencyForMultiWeek ?: contentNotAvailableString
    val frequencyForMultiWeekADA = pdAemConfig?.frequencyForMultiWeekADA ?: contentNotAvailableString
    val frequencyForDayWithDates = pdAemConfig?.frequencyForDayWithDates ?: contentNotAvailableString
    val frequencyForDayWithDatesADA = pdAemConfig?.frequencyForDayWithDatesADA ?: contentNotAvailableString
    val frequencyForWeekWithDates = pdAemConfig?.frequencyForWeekWithDates ?: contentNotAvailableString
    val frequencyForWeekWithDatesADA = pdAemConfig?.frequencyForWeekWithDatesADA ?: contentNotAvailableString
    val frequencyForMultiWeekWithDates = pdAemConfig?.frequencyForMultiWeekWithDates ?: contentNotAvailableString
    val frequencyForMultiWeekWithDatesADA = pdAemConfig?.frequencyForMultiWeekWithDatesADA ?: contentNotAvailableString
    val errorADA = pdAemConfig?.errorADA ?: contentNotAvailableString
    val calculateCopayTitle = pdAemConfig?.calculateCopayTitle ?: contentNotAvailableString
    val calculateCopayTitleADA = pdAemConfig?.calculateCopayTitleADA ?: contentNotAvailableString
    val badgeTitle = pdAemConfig?.badgeTitle ?: contentNotAvailableString
    // Three local names here differ from the constructor parameters they feed:
    // orderStatusCardTitle becomes orderStatusTitle, orderStatusPrescriptionInfoIconAda becomes
    // orderStatusInfoIconADA, and orderStatusTackLinkLabel becomes orderStatusTrackLinkLabel.
    val orderStatusCardTitle = pdAemConfig?.orderStatusCardTitle ?: contentNotAvailableString
    val orderStatusPrescriptionInfoIconAda = pdAemConfig?.orderStatusPrescriptionInfoIconAda ?: contentNotAvailableString
    val orderStatusTackLinkLabel = pdAemConfig?.orderStatusTackLinkLabel ?: contentNotAvailableString
    val estimateCostTitle = pdAemConfig?.estimateCostTitle ?: contentNotAvailableString
    val eligibleForAutoRefillBadge = pdAemConfig?.eligibleForAutoRefillBadge ?: contentNotAvailableString
    val eligibleForAutoRefillBadgeADA = pdAemConfig?.eligibleForAutoRefillBadgeADA ?: contentNotAvailableString
    // This label feeds mailOrderShippingLabel, and estimateCostPharmacyPickUpLabel feeds
    // pharmacyPickUpLabel. Both are labels and are separate from the cost texts below.
    val estimateCostMailOrderFreeShippingLabel = pdAemConfig?.estimateCostMailOrderFreeShippingLabel ?: contentNotAvailableString
    // The same config field is read here and again into estimatedCostMailPharmacyPickOrderCost1.
    // The two equal copies fill estimatedCostPharmacyPickUp and estimatedCostMailFreeShipping.
    val estimatedCostMailPharmacyPickOrderCost = pdAemConfig?.estimatedCostMailPharmacyPickOrderCost ?: contentNotAvailableString
    val estimatedCostInfoIconADA: String = pdAemConfig?.estimatedCostInfoIconADA ?: contentNotAvailableString
    // This text is copied as is and passed as estimatedCostLastPaidCost. No copay amount is
    // inserted here, unlike lastCopay above.
    val estimateCostLastPaidCost: String = pdAemConfig?.estimateCostLastPaidCost ?: contentNotAvailableString
    val estimatedCostMailPharmacyPickOrderCost1: String =
        pdAemConfig?.estimatedCostMailPharmacyPickOrderCost ?: contentNotAvailableString
    val estimateCostPharmacyPickUpLabel = pdAemConfig?.estimateCostPharmacyPickUpLabel ?: contentNotAvailableString
    val drugEncyclopediaLinkText = pdAemConfig?.drugEncyclopediaLinkText ?: contentNotAvailableString
    val prescriptionDeliveredInfo = pdAemConfig?.prescriptionDeliveredInfo ?: contentNotAvailableString
    val prescriptionDeliveredInfoADA = pdAemConfig?.prescriptionDeliveredInfoADA ?: contentNotAvailableString
    val amountOptionsHeader = pdAemConfig?.amountOptionsHeader ?: contentNotAvailableString
    val daysOfSupplyQty = pdAemConfig?.daysOfSupplyQty ?: contentNotAvailableString
    val estimatedCostQty = pdAemConfig?.estimatedCostQty ?: contentNotAvailableString
    val quantity = pdAemConfig?.quantity ?: contentNotAvailableString
    val daysOfSupplyQtySelectedADA = pdAemConfig?.daysOfSupplyQtySelectedADA ?: contentNotAvailableString
    val daysOfSupplyQtyNotSelectedADA = pdAemConfig?.daysOfSupplyQtyNotSelectedADA ?: contentNotAvailableString
    // The two 365 texts are passed as daySupply365Message and daySupply365ViewLink.
    // oneYearSupplyLinkText below is a separate config field.
    val daysOfSupplyQty365Message = pdAemConfig?.daysOfSupplyQty365Message ?: contentNotAvailableString
    val daysOfSupplyQty365LinkText = pdAemConfig?.daysOfSupplyQty365LinkText ?: contentNotAvailableString
    val saveNewSelectionButton = pdAemConfig?.saveNewSelectionButton ?: contentNotAvailableString
    val saveNewSelectionButtonADA = pdAemConfig?.saveNewSelectionButtonADA ?: contentNotAvailableString
    // This message is copied as raw text. Unlike the date titles above, no date from the
    // prescription is inserted here.
    val nextFillDateMessage = pdAemConfig?.nextFillDateMessage ?: contentNotAvailableString
    // The auto-refill on and off alert texts are plain copies, and nothing in this file chooses
    // between them.
    val autoRefillTurnedOnAlertTitle = pdAemConfig?.autoRefillTurnedOnAlertTitle ?: contentNotAvailableString
    val autoRefillTurnedOnAlertSubtitle = pdAemConfig?.autoRefillTurnedOnAlertSubtitle ?: contentNotAvailableString
    val autoRefillTurnedOffAlertTitle = pdAemConfig?.autoRefillTurnedOffAlertTitle ?: contentNotAvailableString
    val autoRefillTurnedOffAlertSubtitle = pdAemConfig?.autoRefillTurnedOffAlertSubtitle ?: contentNotAvailableString
    // This text is copied as is and passed as rxRARMessage. It is separate from the
    // refill-authorization message that getRefillsRemainingDetailText returns when the RAR check
    // applies.
    val rxRarMessage = pdAemConfig?.rxRarMessage ?: contentNotAvailableString
    val oneYearSupplyLinkText = pdAemConfig?.oneYearSupplyLinkText ?: contentNotAvailableString

    // The arguments are named, so their order need not match the locals above. A new config field
    // needs both a local with its fallback and a named argument here, or it never reaches the
    // model.
    return PrescriptionDetailsContentModel(
        bannerMessage = bannerMessage,
        bannerMessageAda = bannerMessageAda,
        notNowTitle = notNowTitle,
        notNowTitleADA = notNowTitleADA,
        bannerGoToButton = bannerGoToButton,
        bannerGoToButtonAda = bannerGoToButtonAda,
        reminderText = reminderText,
        reminderTextAda = reminderTextAda,
        manageButton = manageButton,
        manageButtonAda = manageButtonAda,
        disclaimerText = disclaimerText,
        disclaimerTextAda = disclaimerTextAda,
        switchOnADA = switchOnADA,
        switchOffADA = switchOffADA,
        emailTitle = emailTitle,
        emailTitleADA = emailTitleADA,
        textTitle = textTitle,
        textTitleADA = textTitleADA,
        pushTitle = pushTitle,
        pushTitleADA = pushTitleADA,
        textAtTitle = textAtTitle,
        textAtTitleADA = textAtTitleADA,
        screenTitle = screenTitle,
        screenTitleADA = screenTitleADA,
        infoTitleADA = infoTitleADA,
        expandImageTitle = expandImageTitle,
        expandImageTitleADA = expandImageTitleADA,
        prescribedOnTitle = prescribedOn,
        prescribedOnTitleADA = prescribedOnAda,
        lastCopay = lastCopay,
        lastCopayVisibility = lastCopayShowVal,
        instructionsTitle = instructionsTitle,
        instructionsTitleADA = instructionsTitleADA,
        forMemberTitle = forMember,
        forMemberTitleADA = forMemberAda,
        prescribedByTitle = prescribedBy,
        prescribedByTitleADA = prescribedByAda,
        moreRxInfo = moreRxInfo,
        moreRxInfoADA = moreRxInfoADA,
        rxTitle = rxNumberArray,
        rxTitleADA = rxNumber,
        rttTitle = rttTitle,
        rttTitleADA = rttTitleADA,
        lastRefilledOnTitle = lastRefilledOn,
        lastRefilledOnTitleADA = lastRefilledOnAda,
        refilledRemainingTitle = refillsRemainingText,
        refilledRemainingTitleADA = refillsRemainingTextAda,
        managePreferenceButton = managePreferenceButton,
        managePreferenceButtonADA = managePreferenceButtonADA,
        unableToRetrieveTitle = unableToRetrieveTitle,
        unableToRetrieveTitleADA = unableToRetrieveTitleADA,
        addToOrderButton = addToOrderButton,
        addToOrderButtonADA = addToOrder,
        removeFromOrderButton = removeFromOrderButton,
        removeFromOrderButtonADA = removeFromOrder,
        goToCheckoutButton = goToCheckoutButton,
        goToCheckoutButtonADA = goToCheckoutButtonADA,
        drugEncyclopediaTitle = drugEncyclopediaTitle,
        drugEncyclopediaADA = drugEncyclopediaADA,
        rttDisclaimerText = rttDisclaimerText,
        rttDisclaimerTextADA = rttDisclaimerTextADA,
        rttErrorMessage = rttErrorMessage,
        rttErrorMessageADA = rttErrorMessageADA,
        frequency = frequency,
        frequencyADA = frequencyADA,
        frequencyForDay = frequencyForDay,
        frequencyForDayADA = frequencyForDayADA,
        frequencyForWeek = frequencyForWeek,
        frequencyForWeekADA = frequencyForWeekADA,
        frequencyForMultiWeek = frequencyForMultiWeek,
        frequencyForMultiWeekADA = frequencyForMultiWeekADA,
        frequencyForDayWithDates = frequencyForDayWithDates,
        frequencyForDayWithDatesADA = frequencyForDayWithDatesADA,
        frequencyForWeekWithDates = frequencyForWeekWithDates,
        frequencyForWeekWithDatesADA = frequencyForWeekWithDatesADA,
        frequencyForMultiWeekWithDates = frequencyForMultiWeekWithDates,
        frequencyForMultiWeekWithDatesADA = frequencyForMultiWeekWithDatesADA,
        errorADA = errorADA,
        calculateCopayTitle = calculateCopayTitle,
        calculateCopayTitleADA = calculateCopayTitleADA,
        badgeTitle = badgeTitle,
        orderStatusTitle = orderStatusCardTitle,
        orderStatusInfoIconADA = orderStatusPrescriptionInfoIconAda,
        orderStatusTrackLinkLabel = orderStatusTackLinkLabel,
        estimatedCostCardTitle = estimateCostTitle,
        mailOrderShippingLabel = estimateCostMailOrderFreeShippingLabel,
        pharmacyPickUpLabel = estimateCostPharmacyPickUpLabel,
        estimatedCostInfoIconADA = estimatedCostInfoIconADA,
        estimatedCostLastPaidCost = estimateCostLastPaidCost,
        estimatedCostMailFreeShipping = estimatedCostMailPharmacyPickOrderCost1,
        estimatedCostPharmacyPickUp = estimatedCostMailPharmacyPickOrderCost,
        drugEncyclopediaLinkText = drugEncyclopediaLinkText,
        eligibleForAutoRefillBadge = eligibleForAutoRefillBadge,
        eligibleForAutoRefillBadgeADA = eligibleForAutoRefillBadgeADA,
        prescriptionDeliveredInfo = prescriptionDeliveredInfo,
        prescriptionDeliveredInfoADA = prescriptionDeliveredInfoADA,
        amountOptionsHeader = amountOptionsHeader,
        daysOfSupplyQty = daysOfSupplyQty,
        estimatedCostQty = estimatedCostQty,
        quantity = quantity,
        daysOfSupplyQtySelectedADA = daysOfSupplyQtySelectedADA,
        daysOfSupplyQtyNotSelectedADA = daysOfSupplyQtyNotSelectedADA,
        daySupply365Message = daysOfSupplyQty365Message,
        daySupply365ViewLink = daysOfSupplyQty365LinkText,
        saveNewSelectionButton = saveNewSelectionButton,
        saveNewSelectionButtonADA = saveNewSelectionButtonADA,
        nextFillDateMessage = nextFillDateMessage,
        autoRefillTurnedOnAlertTitle = autoRefillTurnedOnAlertTitle,
        autoRefillTurnedOnAlertSubtitle = autoRefillTurnedOnAlertSubtitle,
        autoRefillTurnedOffAlertTitle = autoRefillTurnedOffAlertTitle,
        autoRefillTurnedOffAlertSubtitle = autoRefillTurnedOffAlertSubtitle,
        rxRARMessage = rxRarMessage,
        oneYearSupplyLink = oneYearSupplyLinkText
    )
}
