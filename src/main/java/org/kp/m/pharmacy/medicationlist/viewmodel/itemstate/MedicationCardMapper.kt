/*
 * Builds and refreshes the MedicationCardDetail shown for one prescription in the medication list,
 * combining PrescriptionDetails fields with optional content strings from MedicationListContent.
 * getMedicationCardDetail does the full mapping. It uses the helpers below to derive cart button
 * text, badges, the RAR status message, days-of-supply text, refills-remaining text and copay
 * fields, and isAfcCostEnabled switches many of these between two sources.
 * getUpdatedMedicationDetail takes an existing card and recomputes only the cart, copay, status
 * message and days-of-supply fields, keeping everything else. Content lookups use safe calls, so a
 * null MedicationListContent leaves the directly copied labels null.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import androidx.annotation.VisibleForTesting
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.R
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.MedicationListContent
import org.kp.m.pharmacy.medicationlist.usecase.getAmountFromFillOptions
import org.kp.m.pharmacy.medicationlist.usecase.getDaysOfSupply
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCoPayBasedOnLegacyTrialClaim
import org.kp.m.pharmacy.medicationlist.usecase.getRarMessageBasedOnNextFillDate
import org.kp.m.pharmacy.medicationlist.usecase.isEditDayOfSupplyAvailable
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckRequired
import org.kp.m.pharmacy.medicationlist.usecase.isSomeOneElseRx
import org.kp.m.pharmacy.medicationlist.usecase.toDoubleOrDefault
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost
import org.kp.m.pharmacy.usecase.shouldDisplayCopayAmount
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Maps one prescription to its full card state. trackingInfo.first becomes the tracking text only
 * when isAfcCostEnabled is false, while trackingInfo.second, trimmed, always goes to the RAR
 * message builder. isOnWifi only decides whether the member name is shown.
 */
fun PrescriptionDetails.getMedicationCardDetail(
    trackingInfo: Pair<String, String>,
    medicationListContent: MedicationListContent?,
    listOfAutoRefillStatus: List<AutoRefillLocalModel>,
    isAutoRefillEnabled: Boolean,
    isAutoRefillSupported: Boolean,
    logger: KaiserDeviceLog,
    isOnWifi: Boolean = false,
    fillableFeatureForPickUpHomepageMeds: Boolean = false
): MedicationCardDetail {
    val (addOrRemoveCartButtonText, addOrRemoveCartButtonAda) = getAddToCartButtonData(
        medicationListContent
    )
    // Computed once and reused by the amount, visibility and ADA fields, but only when
    // isAfcCostEnabled is true; otherwise those fields use coPayAmount.
    val copayAmt = this.getEstimatedCoPayBasedOnLegacyTrialClaim()
    // Null for anything that is not a first fill; that null hides the badge and makes the colors
    // below fall back to text_graphite_mid and black.
    val newPrescriptionBadgeData = getNewPrescriptionBadgeDetails(
        isFirstFill, isNewPrescription,
        recentlyTransferred, medicationListContent
    )
    val pickUpBadgeVisible =
        isPickUpBadgeVisible(fillableFeatureForPickUpHomepageMeds)
    val rarMessage = getRarMessageBasedOnNextFillDate(
        medicationListContent?.nextFillDateMessage,
        trackingInfo.second.trim(),
        medicationListContent?.fillAbleRarMessage
    )
    val daysOfSupplyValue = getDaysOfSupplyText(medicationListContent, this)
    // May be null (no content), empty (RAR check with AFC cost on) or formatted text;
    // canShowRefillRemaining hides the row for the empty case but not for null.
    val refillsRemaining =
        getRefillsRemainingMessage(this, medicationListContent)

    // isAfcCostEnabled switches the tracking fields between trackingUrl/trackingUrlDisplayText and
    // orderTrackingLink/trackingInfo.first, and switches the copay fields between the estimated
    // copay and coPayAmount with lastSoldDate. Auto-refill status is evaluated with the same
    // inputs for two fields: an orderable prescription stays refillable unless auto-refill is
    // supported and active, and in that case isAutoRefillEnrolled is true if
    // isRefillReminderEligible also holds. Refill count and last-refilled date are hidden for
    // first fills and when isSomeOneElseRx is true.
    return MedicationCardDetail(medicineName = medicationName(),
        statusMessage = rarMessage,
        statusMessageVisible = rarMessage.isNotKpBlank(),
        lastRefilledOn = AemContentHelper.getAemFormatData(
            medicationListContent?.lastRefilledOn,
            listOf(
                StringUtils2.formatStringDate(
                    availableDate,
                    logger
                )
            )
        ),
        refillsRemaining = refillsRemaining,
        reminderToTakeOnLabel = medicationListContent?.reminderToTakeOn,
        reminderToTakeOnAda = medicationListContent?.reminderToTakeOnADA,
        refillReminderOnLabel = medicationListContent?.refillReminderOn,
        refillReminderOnAda = medicationListContent?.refillReminderOnADA,
        isRefillablePrescription = canOrderRx() && (!isAutoRefillSupported || !getAutoRefillStatus(
            listOfAutoRefillStatus,
            isAutoRefillEnabled
        )),
        isAutoRefillEnrolled = isAutoRefillSupported && getAutoRefillStatus(
            listOfAutoRefillStatus,
            isAutoRefillEnabled
        ) && isRefillReminderEligible,
        autoRefillIndicateText = medicationListContent?.autoRefillTurnOnText,
        presentInCart = isChecked,
        addOrRemoveCartButtonText = addOrRemoveCartButtonText,
        addOrRemoveCartButtonAda = addOrRemoveCartButtonAda,
        drugImageUrl = lastDispensedRxInfo?.imageUrl,
        drugImageAda = AemContentHelper.getAemFormatData(
            medicationListContent?.drugImageADA,
            listOf(medicationName())
        ),
        dispenseLocationCode = dispenseLocationCode,
        prescriptionDetails = this,
        trackingText = if (isAfcCostEnabled)
            trackingUrlDisplayText.nonNullValueOrDefault() else trackingInfo.first,
        trackingLinkVisible = (if (isAfcCostEnabled) trackingUrl.isNotKpBlank()
        else orderTrackingLink.isNotKpBlank()),
        orderTrackingLink = if (isAfcCostEnabled)
            trackingUrl.nonNullValueOrDefault() else orderTrackingLink,
        detailsIconAda = medicationListContent?.detailsIconADA,
        isFirstFillPrescription = isFirstFill,
        firstFillPrescriptionMessage = firstFillPrescriptionStatusMessage(
            isFirstFill,
            isNewPrescription,
            medicationListContent
        ),
        copayAmount = if (isAfcCostEnabled) formatCopayEstimatedCost(
            copayAmt
        ) else formatCopayEstimatedCost(coPayAmount),
        copayAmountTitle = if (isAfcCostEnabled) medicationListContent?.estimatedCostTitle else
            medicationListContent?.lastCopayTitleMedList,
        copayAmountVisibility = if (isAfcCostEnabled) isOrderable(
            this,
            copayAmt
        ) else shouldDisplayCopayAmount(
            coPayAmount,
            lastSoldDate
        ),
        copayAmountADA = if (isAfcCostEnabled) getFormattedADAContent(
            medicationListContent?.estimatedCostTitleADA,
            formatCopayEstimatedCost(copayAmt)
        ) else getFormattedADAContent(
            medicationListContent?.lastCopayTitleMedListADA,
            formatCopayEstimatedCost(coPayAmount)
        ),
        howCopayCalculatedLink = medicationListContent?.calculateCopayTitle,
        howCopayCalculatedLinkAda = medicationListContent?.calculateCopayTitleADA,
        howCopayCalculatedLinkVisibility = if (isAfcCostEnabled) false else
            shouldShowHowCopayCalculatedLink(
                shouldDisplayCopayAmount(
                    coPayAmount,
                    lastSoldDate
                ),
                orderTrackingLink.isNotKpBlank()
            ),
        badgeTitle = AemContentHelper.getValidAemContent(medicationListContent?.badgeTitle),
        isNotMailable = pickUpBadgeVisible,
        isNewPrescriptionBadgeVisible = newPrescriptionBadgeData != null,
        newPrescriptionBadgeLabel = newPrescriptionBadgeData?.newPrescriptionBadgeLabel,
        newPrescriptionBadgeADA = newPrescriptionBadgeData?.newPrescriptionBadgeADA,
        newPrescriptionBackgroundColor = newPrescriptionBadgeData?.newPrescriptionBackgroundColor
            ?: R.color.text_graphite_mid,
        newPrescriptionTextColor = newPrescriptionBadgeData?.newPrescriptionTextColor
            ?: R.color.black,
        memberName = consumerName,
        isShowMemberName = isOnWifi,
        eligibleForAutoRefillBadge = medicationListContent?.eligibleForAutoRefillBadge,
        eligibleForAutoRefillBadgeADA = medicationListContent?.eligibleForAutoRefillBadgeADA,
        daysOfSupply = daysOfSupplyValue,
        daysOfSupplyADA = getChangeQtyText(
            medicationListContent,
            this,
            daysOfSupplyValue
        ),
        isDaysOfSupplyAvailable = isFillable && daysOfSupplyValue.isNotKpBlank(),
        autoRefillOnText = medicationListContent?.autoRefillOnText,
        autoRefillSettingsLabel = medicationListContent?.autoRefillSettingsLabel,
        editDaysOfSupplyLinkText = medicationListContent?.editDaysOfSupplyLinkTitle,
        editDaysOfSupplyLinkVisibility = isAfcCostEnabled && isChangeQtyEnable && isFillable &&
                isEditDayOfSupplyAvailable(
                    selectedDeliveryType.nonNullValueOrDefault()
                ),
        statusMessageTitleADA = medicationListContent?.attentionADA + rarMessage,
        canShowRefillRemaining = !isFirstFill && refillsRemaining?.isEmpty() != true && !isSomeOneElseRx(),
        canShowLastRefilledDate = !isFirstFill && !isSomeOneElseRx()
    )
}

/**
 * ADA text for the days-of-supply row. With change quantity enabled it fills the ADA template with
 * amount and days; otherwise it reuses the visible days-of-supply text as is.
 */
private fun getChangeQtyText(
    medicationListContent: MedicationListContent?,
    prescriptionDetails: PrescriptionDetails,
    daysOfSupplyValue: String?
): String? {
    return if (prescriptionDetails.isChangeQtyEnable) getAmountAndDaysOfSupplyText(
        medicationListContent,
        prescriptionDetails
    )
    else daysOfSupplyValue
}

/**
 * The how-copay-is-calculated link appears only when a copay is displayed and no order tracking
 * link exists, so the two never show together. For example, a shown copay with a tracking link
 * gives false.
 */
@VisibleForTesting
fun shouldShowHowCopayCalculatedLink(
    isCopayAmountDisplayed: Boolean,
    hasOrderTrackingLink: Boolean
): Boolean {
    return isCopayAmountDisplayed && !hasOrderTrackingLink
}

/**
 * Copay visibility on the estimated-cost path: the prescription must pass canOrderRx and the
 * amount must be non-blank. A non-orderable prescription returns false without checking the
 * amount.
 */
private fun isOrderable(prescriptionDetails: PrescriptionDetails, copayAmt: String?): Boolean {
    return if (prescriptionDetails.canOrderRx()) copayAmt.isNotKpBlank() else false
}

/**
 * Never true for a mailable prescription. With the flag on, the prescription must also be
 * fillable; with the flag off, it must pass canOrderRx.
 */
fun PrescriptionDetails.isPickUpBadgeVisible(
    fillableFeatureForPickUpHomepageMeds: Boolean
): Boolean {
    return if (fillableFeatureForPickUpHomepageMeds) !isMailable && isFillable
    else !isMailable && canOrderRx()
}

/**
 * Prefers rxName and falls back to medicineName when rxName fails isNotKpBlank.
 */
fun PrescriptionDetails.medicationName(): String {
    return (if (rxName.isNotKpBlank()) rxName
    else medicineName)
}

/**
 * Returns the label and its ADA text as a pair. A prescription already in the cart (isChecked)
 * gets the remove texts, and any other gets the add texts. Both ADA templates are filled with the
 * medication name.
 */
fun PrescriptionDetails.getAddToCartButtonData(
    medicationListContent: MedicationListContent?
): Pair<String?, String?> {
    return if (isChecked) {
        Pair(
            medicationListContent?.removeFromOrderButton,
            AemContentHelper.getAemFormatData(
                medicationListContent?.removeFromOrderButtonADA,
                listOf(medicationName())
            )
        )
    } else {
        Pair(
            medicationListContent?.addToOrderButton,
            AemContentHelper.getAemFormatData(
                medicationListContent?.addToOrderButtonADA,
                listOf(medicationName())
            )
        )
    }
}

/**
 * True only when the list is non-empty, this prescription has an enrolled entry in it, the feature
 * is enabled and isSelf is true. An empty list short-circuits to false before the lookup runs.
 */
fun PrescriptionDetails.getAutoRefillStatus(
    listOfAutoRefillStatus: List<AutoRefillLocalModel>,
    isAutoRefillEnabled: Boolean
): Boolean {
    return listOfAutoRefillStatus.isNotEmpty() && getAutoRefillStatusAsPerRxNumber(
        listOfAutoRefillStatus
    ) && isAutoRefillEnabled && isSelf
}

/**
 * Takes the first entry with a matching rxNumber, so if there are duplicates only the first
 * counts; no match gives false.
 */
fun PrescriptionDetails.getAutoRefillStatusAsPerRxNumber(
    listOfAutoRefillStatus: List<AutoRefillLocalModel>
): Boolean {
    val autoRefillLocalModel =
        listOfAutoRefillStatus.firstOrNull { it.rxNumber == rxNumber }
    return autoRefillLocalModel?.isEnrolled ?: false
}

/**
 * First fills only: a new one gets newPrescriptionLabel, one that is not new gets
 * neverFilledPrescriptionLabel, and anything else gets null.
 */
fun firstFillPrescriptionStatusMessage(
    isFirstFillPrescription: Boolean,
    isNewPrescription: Boolean,
    medicationListContent: MedicationListContent?
): String? {
    return if (isFirstFillPrescription) {
        if (isNewPrescription) {
            medicationListContent?.newPrescriptionLabel
        } else {
            medicationListContent?.neverFilledPrescriptionLabel
        }
    } else null
}

/**
 * The transferred case is checked first because it also requires isNewPrescription. Traced: first
 * fill, new and transferred gives the transferred labels with green_mid and colorWhite. New but
 * not transferred gives the new-badge labels with the same colors. First fill but not new gives
 * the never-filled labels with text_graphite_mid and black, whatever the transferred flag is. Not
 * a first fill gives null.
 */
fun getNewPrescriptionBadgeDetails(
    isFirstFillPrescription: Boolean,
    isNewPrescription: Boolean,
    isRecentlyTransferredPrescription: Boolean,
    medicationListContent: MedicationListContent?
): NewPrescriptionBadgeData? {
    return if (isFirstFillPrescription) {
        when {
            isNewPrescription && isRecentlyTransferredPrescription -> NewPrescriptionBadgeData(
                medicationListContent?.transferredRxBadgeLabel,
                medicationListContent?.transferredRxBadgeLabelADA,
                R.color.green_mid,
                R.color.colorWhite
            )

            isNewPrescription -> NewPrescriptionBadgeData(
                medicationListContent?.newBadgeTitle,
                medicationListContent?.newBadgeAccessLabel,
                R.color.green_mid,
                R.color.colorWhite
            )

            else -> NewPrescriptionBadgeData(
                medicationListContent?.neverFilledBadgeTitle,
                medicationListContent?.neverFilledBadgeAccessLabel,
                R.color.text_graphite_mid,
                R.color.black
            )
        }.exhaustive
    } else null
}

/**
 * Refreshes an existing card and copies every other field from medicationCardDetail. Unlike
 * getMedicationCardDetail, it passes an empty tracking value to the RAR message. It also takes the
 * copay from the estimated amount without checking isAfcCostEnabled or canOrderRx, and marks days
 * of supply as available without checking isFillable. presentInCart is read from the
 * prescriptionDetails stored on the card, not from the argument.
 */
fun getUpdatedMedicationDetail(
    medicationCardDetail: MedicationCardDetail,
    prescriptionDetails: PrescriptionDetails,
    medicationListContent: MedicationListContent?
): MedicationCardDetail {
    val rarMessage = prescriptionDetails.getRarMessageBasedOnNextFillDate(
        medicationListContent?.nextFillDateMessage,
        "",
        medicationListContent?.fillAbleRarMessage
    )
    val copayAmt = prescriptionDetails.getEstimatedCoPayBasedOnLegacyTrialClaim()
    val daysOfSupplyValue = getDaysOfSupplyText(medicationListContent, prescriptionDetails)
    val (addOrRemoveCartButtonText, addOrRemoveCartButtonAda) = prescriptionDetails.getAddToCartButtonData(
        medicationListContent
    )
    return medicationCardDetail.copy(
        statusMessage = rarMessage,
        statusMessageVisible = rarMessage.isNotKpBlank(),
        presentInCart = medicationCardDetail.prescriptionDetails.isChecked,
        addOrRemoveCartButtonText = addOrRemoveCartButtonText,
        addOrRemoveCartButtonAda = addOrRemoveCartButtonAda,
        copayAmountVisibility = copayAmt.isNotKpBlank(),
        copayAmountADA = AemContentHelper.getAemFormatData(
            medicationListContent?.estimatedCostTitleADA,
            listOf(formatCopayEstimatedCost(copayAmt))
        ),
        copayAmount = formatCopayEstimatedCost(copayAmt),
        statusMessageTitleADA = medicationListContent?.attentionADA + rarMessage,
        daysOfSupplyADA = getChangeQtyText(
            medicationListContent,
            prescriptionDetails,
            daysOfSupplyValue
        ),
        isDaysOfSupplyAvailable = daysOfSupplyValue.isNotKpBlank(),
        daysOfSupply = daysOfSupplyValue,
        editDaysOfSupplyLinkVisibility = if (prescriptionDetails.isAfcCostEnabled && prescriptionDetails.isChangeQtyEnable && prescriptionDetails.isFillable) {
            // Only reached when AFC cost, change quantity and fillable are all true; otherwise the
            // link is hidden.
            prescriptionDetails.isEditDayOfSupplyAvailable(
                prescriptionDetails.selectedDeliveryType.nonNullValueOrDefault()
            )
        } else {
            false
        }
    )
}

/**
 * Fills the ADA template with the amount from the fill options first and the days of supply
 * second.
 */
private fun getAmountAndDaysOfSupplyText(
    medicationListContent: MedicationListContent?, prescriptionDetails: PrescriptionDetails
): String {
    return AemContentHelper.getAemFormatData(
        medicationListContent?.amountHighestDaysOfSupplyValueADA,
        listOf(
            prescriptionDetails.getAmountFromFillOptions(),
            prescriptionDetails.getDaysOfSupply()
        )
    )
}

/**
 * Three outcomes. AFC cost on with change quantity off fills the daysOfSupply template, and a null
 * days value becomes an empty string. Change quantity on with days above zero fills the
 * amount-and-days template through AemDataFormatter. Anything else returns an empty string, which
 * fails the callers' isNotKpBlank check for isDaysOfSupplyAvailable. Examples of that last case
 * are change quantity on with days "0", or both flags off.
 */
private fun getDaysOfSupplyText(
    medicationListContent: MedicationListContent?, prescriptionDetails: PrescriptionDetails
): String {
    val daysOfSupply = prescriptionDetails.getDaysOfSupply()
    var daysOfSupplyText = ""
    if (prescriptionDetails.isAfcCostEnabled && !prescriptionDetails.isChangeQtyEnable) {
        daysOfSupplyText = AemContentHelper.getAemFormatData(
            medicationListContent?.daysOfSupply,
            listOf(
                prescriptionDetails.getDaysOfSupply() ?: ""
            )
        )
    } else if (prescriptionDetails.isChangeQtyEnable && daysOfSupply.toDoubleOrDefault() > 0) {
        daysOfSupplyText = AemDataFormatter.getAemFormatData(
            medicationListContent?.amountHighestDaysOfSupplyValue,
            listOf(
                prescriptionDetails.getAmountFromFillOptions(),
                prescriptionDetails.getDaysOfSupply().nonNullValueOrDefault()
            )
        )
    }
    return daysOfSupplyText
}

/**
 * When isRARCheckRequired is true, AFC cost on gives an empty string and AFC off gives
 * rarPrescriptionMessage. Otherwise the refillsRemaining template is filled with the value from
 * getRefillsRemainingContent, and with no content the result stays null.
 */
private fun getRefillsRemainingMessage(
    prescriptionDetails: PrescriptionDetails,
    medicationListContent: MedicationListContent?
): String? {
    var refillsRemaining: String? = null
    if (prescriptionDetails.isRARCheckRequired()) {
        refillsRemaining = if (prescriptionDetails.isAfcCostEnabled) {
            ""
        } else {
            medicationListContent?.rarPrescriptionMessage
        }
    } else {
        medicationListContent?.let {
            refillsRemaining = AemContentHelper.getAemFormatData(
                it.refillsRemaining,
                listOf(
                    getRefillsRemainingContent(
                        prescriptionDetails.refillsRemaining,
                        it.unableToRetrieve,
                        it.asNeeded
                    )
                )
            )
        }
    }
    return refillsRemaining
}

/**
 * A numeric count passes through unchanged, and a non-numeric value maps to asNeeded or
 * unableToRetrieve. For example, "3" gives "3", "prn" gives asNeeded because the comparison
 * ignores case, and "N/A" gives unableToRetrieve. The result then goes through getValidAemContent.
 */
fun getRefillsRemainingContent(
    refillsRemaining: String?,
    unableToRetrieve: String?,
    asNeeded: String?
): String {
    val remaining = when {
        !StringUtils2.containsOnlyNumbers(refillsRemaining) -> {
            // "PRN" / "P" mark a prescription that is refilled as needed
            if (refillsRemaining.equals("PRN", true) || refillsRemaining.equals(
                    "P",
                    true
                )
            ) {
                asNeeded
            } else unableToRetrieve
        }

        else -> refillsRemaining
    }.exhaustive
    return AemContentHelper.getValidAemContent(remaining)
}

/**
 * The caller chooses the estimated-cost or last-copay ADA template to match the source of the
 * copay amount.
 */
@VisibleForTesting
fun getFormattedADAContent(coPayAdaTemplate: String?, copayAmt: String): String {
    return AemContentHelper.getAemFormatData(coPayAdaTemplate, listOf(copayAmt))
}
