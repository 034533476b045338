/*
 * Builds the ordered list of view items for the prescription details screen, including the refill
 * reminder, auto refill and manage cart items. getItemStatesWithRefillReminder assembles the full
 * list from a PrescriptionRefillReminderData and an RxDetailModel by calling the item builders in
 * a fixed order. updateRefillReminderStatus wraps that list into a copied view state.
 * updateListWithAutoRefillOptedStatus instead patches an existing list after an auto refill
 * change: it removes the auto refill, reminder and manage cart items and rebuilds them. Most
 * builders resolve the content model from ContentValuesUtil on every call, and
 * updateManageCartButtonText can reset the prescription's checked flag as a side effect.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import org.kp.m.core.time.localtime.print
import org.kp.m.core.time.localtime.parseLocalTime
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getPrescriptionDetailsAmountSection
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getOrderStatusItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getHeaderItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getFooterLayout
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getEstimatedCostDetailItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugRecommendationItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugImageData
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getAmountFooterItemState
import org.kp.m.pharmacy.prescriptiondetails.view.model.getPrescriptionDetailsContentModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.firstFillPrescriptionStatusMessage
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.usecase.getAllFillOptionByDeliveryMethod
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCoPayBasedOnLegacyTrialClaim
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckForAutoRefillBadge
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckRequired
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.prescriptiondetails.usecase.models.RxDetailModel
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.pharmacy.prescriptiondetails.view.model.PrescriptionDetailsContentModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getAutoRefillStatusBannerItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RefillReminderStatusItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RxDetailItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Builds refill reminder item state from PrescriptionRefillReminderData.
 * Use this when you have a full PrescriptionRefillReminderData.
 */
fun buildRefillReminderItemState(
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    isReminderEnabled: Boolean,
    isCheckRefillReminderOpted: Boolean,
    isGetScheduleSuccess: Boolean,
    logger: KaiserDeviceLog
): RefillReminderStatusItemState {
    val prescription = prescriptionRefillReminderData.prescriptionDetails
    // The content model is resolved fresh on each call from the screen response and this
    // prescription, so all labels below reflect the current content for this prescription.
    val content = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(), prescription, logger
    )
    // The notification updates text is substituted into the disclaimer template. The ADA message
    // uses its own template and its own ADA updates text, so screen readers get separate wording.
    val disclaimerText = AemContentHelper.getAemFormatData(
        content.disclaimerText,
        mutableListOf(prescriptionRefillReminderData.notificationUpdatesText)
    )
    val disclaimerTextADA = AemContentHelper.getAemFormatData(
        content.disclaimerTextAda,
        mutableListOf(prescriptionRefillReminderData.notificationUpdatesTextAda)
    )
    // statusVisibility, isReminderOpted and showRefillReminderManageText all also require
    // non-blank notificationUpdatesText. For example, isReminderEnabled true with blank text gives
    // statusVisibility false. The manage label is uppercased with the device default locale, and
    // its ADA variant is left unchanged.
    return RefillReminderStatusItemState(
        switchText = getReminderText(content),
        switchTextAda = getReminderTextAda(content),
        message = disclaimerText,
        messageAda = disclaimerTextADA,
        manageNotification = AemContentHelper.getValidAemContent(content.managePreferenceButton).uppercase(Locale.getDefault()),
        statusVisibility = isReminderEnabled && prescriptionRefillReminderData.notificationUpdatesText.isNotKpBlank(),
        manageNotificationAda = AemContentHelper.getValidAemContent(content.managePreferenceButtonADA),
        rxNo = prescription.rxNumber,
        isReminderOpted = isCheckRefillReminderOpted && prescriptionRefillReminderData.notificationUpdatesText.isNotKpBlank(),
        showRefillReminderManageText = isReminderEnabled && prescriptionRefillReminderData.notificationUpdatesText.isNotKpBlank(),
        prescriptionDetails = prescription,
        isGetScheduleSuccess = isGetScheduleSuccess
    )
}

/**
 * Creates the refill reminder item state. The device level notification setting is only
 * applied to the reminder flags when the reminder flow is disabled.
 */
fun createReminderItemState(
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    isReminderFlowEnabled: Boolean,
    rxDetailModel: RxDetailModel,
    logger: KaiserDeviceLog
): RefillReminderStatusItemState {
    // With the flow enabled, the full builder gets the raw model flags. With it disabled, the
    // details-only builder gets both flags ANDed with the device-level notification setting. For
    // example, reminder enabled but device notifications off yields statusVisibility false.
    return if (isReminderFlowEnabled) {
        buildRefillReminderItemState(
            prescriptionRefillReminderData,
            isReminderEnabled = rxDetailModel.isReminderEnabled,
            isCheckRefillReminderOpted = rxDetailModel.checkRefillReminderOpted,
            isGetScheduleSuccess = prescriptionRefillReminderData.isGetScheduleSuccess,
            logger
        )
    } else {
        // The details-only path carries no notification updates text, so its manage text is always
        // hidden regardless of the flags passed here.
        buildReminderItemStateFromDetails(
            prescriptionRefillReminderData.prescriptionDetails,
            isReminderEnabled = rxDetailModel.isReminderEnabled && rxDetailModel.isDeviceLevelNotificationEnabled,
            isCheckRefillReminderOpted = rxDetailModel.checkRefillReminderOpted && rxDetailModel.isDeviceLevelNotificationEnabled,
            isGetScheduleSuccess = prescriptionRefillReminderData.isGetScheduleSuccess,
            logger
        )
    }
}

/**
 * Builds refill reminder item state from PrescriptionDetails only (no PrescriptionRefillReminderData).
 * Use this when you only have prescription details.
 */
fun buildReminderItemStateFromDetails(
    prescription: PrescriptionDetails,
    isReminderEnabled: Boolean,
    isCheckRefillReminderOpted: Boolean,
    isGetScheduleSuccess: Boolean,
    logger: KaiserDeviceLog
): RefillReminderStatusItemState {
    val content = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(), prescription, logger
    )
    // Message and manage notification fields are not passed, so the defaults declared by
    // RefillReminderStatusItemState apply. Visibility and opted state follow the flags directly,
    // with no blank-text check.
    return RefillReminderStatusItemState(
        switchText = getReminderText(content),
        switchTextAda = getReminderTextAda(content),
        statusVisibility = isReminderEnabled,
        isReminderOpted = isCheckRefillReminderOpted,
        showRefillReminderManageText = false,
        prescriptionDetails = prescription,
        isGetScheduleSuccess = isGetScheduleSuccess
    )
}

// Shared helper functions for auto refill and reminder item state builders

private fun getReminderText(content: PrescriptionDetailsContentModel) =
    AemContentHelper.getValidAemContent(content.reminderText)

private fun getReminderTextAda(content: PrescriptionDetailsContentModel) =
    AemContentHelper.getValidAemContent(content.reminderTextAda)

/**
 * Builds the auto refill item from AutoRefillContentUtil content. The prescription's enrollment
 * flag picks the stop or set-up button text and marks the button selected. The switch title
 * changes only when the user is both entitled and enrolled.
 */
fun buildAutoRefillItemState(
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    isAutoRefillOpted: Boolean,
    isAutoRefillSetUpEntitled: Boolean
): AutoRefillStatusItemState {
    // The content is fetched on every call, so nothing is cached between builds of this item.
    val autoRefillContent = AutoRefillContentUtil.getAutoRefillContentModel()
    return AutoRefillStatusItemState(
        switchText = getAutoRefillTitleText(
            autoRefillContent,
            isAutoRefillSetUpEntitled,
            prescriptionRefillReminderData.prescriptionDetails
        ),
        switchTextAda = getAutoRefillTitleAda(
            autoRefillContent,
            isAutoRefillSetUpEntitled,
            prescriptionRefillReminderData.prescriptionDetails
        ),
        message = prescriptionRefillReminderData.autoRefillNotificationUpdatesText,
        messageAda = prescriptionRefillReminderData.autoRefillNotificationUpdatesTextAda,
        updatePhoneNumber = autoRefillContent.updateMyNumber,
        updatePhoneNumberAda = autoRefillContent.updateMyNumberADA,
        disclaimerMessage = autoRefillContent.autoRefillDisclaimerMessage,
        disclaimerMessageAda = autoRefillContent.autoRefillDisclaimerMessage,
        rxNumber = prescriptionRefillReminderData.prescriptionDetails.rxNumber,
        learnMoreAutoRefillLink = autoRefillContent.learnMoreAutoRefillLink,
        learnMoreAutoRefillLinkADA = autoRefillContent.learnMoreAutoRefillLinkADA,
        prescriptionDeliveredInfo = autoRefillContent.prescriptionDeliveredInfo,
        prescriptionDeliveredInfoAda = autoRefillContent.prescriptionDeliveredInfoADA,
        isAutoRefillOpted = isAutoRefillOpted,
        isAutoRefillSetUpEntitled = isAutoRefillSetUpEntitled,
        autoRefillButtonText = if (prescriptionRefillReminderData.prescriptionDetails.isAutoRefillEnrolled)
            autoRefillContent.stopAutoRefill
        else
            autoRefillContent.setUpAutoRefill,
        isAutoRefillButtonSelected = prescriptionRefillReminderData.prescriptionDetails.isAutoRefillEnrolled,
        prescriptionDetails = prescriptionRefillReminderData.prescriptionDetails
    )
}

/**
 * When the user is entitled and enrolled, onLabel is appended directly to the title with no
 * separator added here. In every other case, including enrolled but not entitled, the plain title
 * is used.
 */
private fun getAutoRefillTitleText(
    autoRefillContent: AutoRefillContentModel,
    isAutoRefillSetUpEntitled: Boolean,
    prescription: PrescriptionDetails
) = if (isAutoRefillSetUpEntitled)
    if (prescription.isAutoRefillEnrolled) autoRefillContent.autoRefillTitle + autoRefillContent.onLabel else autoRefillContent.autoRefillTitle
else
    autoRefillContent.autoRefillTitle

/**
 * The ADA counterpart uses a dedicated autoRefillOnADA string for the enrolled case instead of
 * concatenating the title and label.
 */
private fun getAutoRefillTitleAda(
    autoRefillContent: AutoRefillContentModel,
    isAutoRefillSetUpEntitled: Boolean,
    prescription: PrescriptionDetails
) = if (isAutoRefillSetUpEntitled)
    if (prescription.isAutoRefillEnrolled) autoRefillContent.autoRefillOnADA else autoRefillContent.autoRefillTitleADA
else
    autoRefillContent.autoRefillTitleADA

/**
 * Digit-only values are compared numerically: "0" gives false and "3" gives true. Other values
 * count as remaining only when they are "PRN" or "P", ignoring case. Anything else, for example
 * "N/A", gives false.
 */
fun hasRemainingRefills(refillsRemaining: String): Boolean {
    return if (StringUtils2.containsOnlyNumbers(refillsRemaining)) {
        // Has refills if count is greater than 0
        refillsRemaining.toInt() > 0
    } else {
        // PRN or P indicates prescription has remaining refills
        refillsRemaining.equals("PRN", ignoreCase = true) ||
            refillsRemaining.equals("P", ignoreCase = true)
    }
}

/**
 * Formats time string from HH:MM:SS to h:mm AM/PM format.
 * @param time Time string in HH:MM:SS format
 * @return Formatted time string in h:mm AM/PM format, or empty string if parsing fails
 */
fun getFormattedTime(time: String): String {
    // parseLocalTime yields null when the input doesn't match the 24-hour pattern. The null then
    // becomes an empty string through orEmpty rather than being returned as null.
    val localTime = time.parseLocalTime(DateTimeFormats.Time.HH_MM_SS_24)
    return localTime?.let { it.print(DateTimeFormats.Time.H_MM_AM) }.orEmpty()
}

/**
 * Items are added in this order: optional auto refill banner, header, drug image, amount section
 * with footers, Rx detail, then either estimated cost or order status. After those come drug
 * recommendation, tracking status, the auto refill and reminder items, and finally the manage cart
 * item. Each step is gated as shown.
 */
fun getItemStatesWithRefillReminder(
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    checkIsReminderScheduleEnabled: Boolean,
    isRemoveFromOrder: Boolean,
    isGetScheduleSuccess: Boolean,
    rxDetailModel: RxDetailModel,
    isCartItemChecked: Boolean?,
    logger: KaiserDeviceLog,
    prescriptionDetailUseCase: PrescriptionDetailsUseCase,
    contentModel: PrescriptionDetailsContentModel?,
    showAutoRefillStatusBanner: Boolean = false
): List<ViewTypeItem> {
    val prescriptionDetail = prescriptionRefillReminderData.prescriptionDetails
    return buildList {
        // The banner is added only when the caller asks for it. It defaults to false, and
        // updateRefillReminderStatus never sets it.
        if (showAutoRefillStatusBanner) {
            add(
                getAutoRefillStatusBannerItemState(prescriptionDetail, logger)
            )
        }
        add(getHeaderItemState(prescriptionDetail))
        // The drug image is added only when last dispensed info exists.
        if (prescriptionDetail.lastDispensedRxInfo != null) {
            add(
                getDrugImageData(
                    prescriptionDetail, logger, prescriptionDetailUseCase = prescriptionDetailUseCase
                )
            )
        }

        // cartStatus is passed as the isRemoveFromOrder argument, so true selects the
        // remove-from-order texts. When the item is orderable and not in the cart, this call also
        // sets the prescription's checked flag to false.
        val (footerBtnText, footerBtnTextADA, removeItem) = updateManageCartButtonText(
            prescriptionDetail, rxDetailModel.cartStatus, logger
        )

        // The amount section needs AFC cost, change quantity and fillable all true, plus a
        // non-null content model. A null content model skips the section and its footers entirely.
        if (prescriptionDetail.isAfcCostEnabled && prescriptionDetail.isChangeQtyEnable && prescriptionDetail.isFillable && contentModel != null) {
            var filterFillOption: List<FillOptions>? = null

            // When fillOptions is null, filterFillOption stays null and is passed on as null.
            // Otherwise the options are filtered by the selected delivery type, with false and the
            // OC value as the other arguments.
            prescriptionDetail.fillOptions?.let { fillOptions: List<FillOptions> ->
                filterFillOption =
                    fillOptions.getAllFillOptionByDeliveryMethod(prescriptionDetail.selectedDeliveryType, false,
                        prescriptionDetail.getOCValue())
            }
            // Only delivery type "M" selects the mailable days supply. Any other value uses the
            // pickup days supply.
            val amountSection = getPrescriptionDetailsAmountSection(
                prescriptionDetail,
                contentModel,
                if (prescriptionDetail.selectedDeliveryType == "M") {
                    prescriptionDetail.selectedDaysSupplyForMailable
                } else {
                    prescriptionDetail.selectedDaysSupplyForPickup
                },
                filterFillOption
            )
            var footer: ManageCartItemState? = null
            addAll(amountSection)
            // The in-section footer needs isCartItemChecked to be exactly false, so null adds no
            // footer here. The item must also be orderable and not enrolled in auto refill.
            if (prescriptionDetail.canOrderRx() && !prescriptionDetail.isAutoRefillEnrolled && isCartItemChecked == false) {
                footer = getFooterLayout(
                    prescriptionDetail, footerBtnText, footerBtnTextADA, isRemoveFromOrder, removeItem
                )
                add(footer)
            }

            // The closing amount footer is added only if the section produced items or a footer.
            // An empty section with no footer adds nothing at all.
            if (amountSection.isNotEmpty() || footer != null) {
                add(getAmountFooterItemState())
            }
        }

        add(getRxDetail(prescriptionDetail, logger))

        // Estimated cost appears only when change quantity is off, the item is fillable, and there
        // is a status message or a non-blank estimated copay. With change quantity on, the amount
        // section covers cost instead.
        if (prescriptionDetail.isAfcCostEnabled && prescriptionDetail.isFillable && (!prescriptionDetail.rxStatusMessage.isNullOrEmpty() || prescriptionDetail.getEstimatedCoPayBasedOnLegacyTrialClaim(
            ).isNotKpBlank()) && !prescriptionDetail.isChangeQtyEnable
        ) {
            add(
                getEstimatedCostDetailItemState(prescriptionDetail, logger, contentModel)
            )
        }
        // Non-fillable items with a status message get the order status item. Because this check
        // and the estimated cost check require opposite isFillable values, at most one of them is
        // added.
        if (prescriptionDetail.isAfcCostEnabled && !prescriptionDetail.isFillable && !prescriptionDetail.rxStatusMessage.isNullOrEmpty()) {
            add(getOrderStatusItemState(prescriptionDetail, logger))
        }

        // The drug recommendation and tracking status items are added unconditionally.
        add(
            getDrugRecommendationItemState(
                prescriptionRefillReminderData, rxDetailModel.remindersToTakeSubscribed,
                rxDetailModel.showReminderToTake,
                rxDetailModel.isDeviceLevelNotificationEnabled, isGetScheduleSuccess, logger
            )
        )
        add(setTrackingInformation(prescriptionDetail, rxDetailModel.trackingText, rxDetailModel.isAutoRefillSetUpEntitled, logger))

        // This can add zero, one or two items, depending on response status, eligibility and
        // opt-in.
        addAll(buildAutoRefillItemStates(prescriptionRefillReminderData, checkIsReminderScheduleEnabled, rxDetailModel, logger))

        // Here a null isCartItemChecked counts as false, unlike the footer check above. The manage
        // cart item appears only without change quantity, since the change-quantity case places
        // its footer inside the amount section.
        if (!prescriptionDetail.isChangeQtyEnable && !(isCartItemChecked ?: false)) {
            provideManageCartItem(prescriptionDetail, rxDetailModel, isRemoveFromOrder, logger)?.let { add(it) }
        }
    }
}

/**
 * All labels come from the content model built for this prescription. Only the first-fill and RAR
 * flags are read from the prescription itself.
 */
fun getRxDetail(prescriptionDetails: PrescriptionDetails, logger: KaiserDeviceLog): ViewTypeItem {
    val contentModel = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(), prescriptionDetails, logger
    )
    return RxDetailItemState(
        rxNumber = contentModel.rxTitle,
        rxNumberADA = contentModel.rxTitleADA,
        userName = contentModel.forMemberTitle,
        userNameADA = contentModel.forMemberTitleADA,
        prescribedBy = contentModel.prescribedByTitle,
        prescribedByADA = contentModel.prescribedByTitleADA,
        prescribedOn = contentModel.prescribedOnTitle,
        prescribedOnADA = contentModel.prescribedOnTitleADA,
        copayAmount = contentModel.lastCopay,
        lastCopayVisibility = contentModel.lastCopayVisibility,
        howCopayCalculatedLink = contentModel.calculateCopayTitle,
        howCopayCalculatedLinkAda = contentModel.calculateCopayTitleADA,
        lastRefillOn = contentModel.lastRefilledOnTitle,
        lastRefillOnAda = contentModel.lastRefilledOnTitleADA,
        refillRemaining = contentModel.refilledRemainingTitle,
        refillRemainingAda = contentModel.refilledRemainingTitleADA,
        isFirstFillPrescription = prescriptionDetails.isFirstFill,
        isRARPrescription = prescriptionDetails.isRARCheckRequired()
    )
}

// Combined eligibility check for auto refill.
fun isEligibleForAutoRefill(
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    rxDetailModel: RxDetailModel
): Boolean = if (hasRemainingRefills(prescriptionRefillReminderData.prescriptionDetails.refillsRemaining)) {
    // With refills remaining, the prescription must be auto refill entitled, mailable, not AR
    // excluded and not flagged by the RAR badge check. Without refills, it must also already be
    // enrolled. So an enrolled prescription with "0" refills stays eligible, while an unenrolled
    // one does not.
    rxDetailModel.isAutoRefillEntitled && prescriptionRefillReminderData.prescriptionDetails.isMailable
            && !prescriptionRefillReminderData.prescriptionDetails.isExcludedForAR
            && !prescriptionRefillReminderData.prescriptionDetails.isRARCheckForAutoRefillBadge()
} else {
    rxDetailModel.isAutoRefillEntitled && prescriptionRefillReminderData.prescriptionDetails.isAutoRefillEnrolled
            && prescriptionRefillReminderData.prescriptionDetails.isMailable
            && !prescriptionRefillReminderData.prescriptionDetails.isExcludedForAR
            && !prescriptionRefillReminderData.prescriptionDetails.isRARCheckForAutoRefillBadge()
}

fun buildAutoRefillItemStates(
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    isReminderEnabled: Boolean,
    rxDetailModel: RxDetailModel,
    logger: KaiserDeviceLog
): List<ViewTypeItem> {
    // Both the refill reminder response status and the preference API success must be true, or no
    // auto refill or reminder item is produced.
    val autorefillItem: List<ViewTypeItem> =
        if (prescriptionRefillReminderData.rxRefillReminderResponseStatus && rxDetailModel.isGetPreferenceAPISuccess) {
            // An eligible item that is not in the cart gets the auto refill item first. The
            // reminder item follows only when the user has not opted into auto refill.
            if (isEligibleForAutoRefill(prescriptionRefillReminderData, rxDetailModel) && !rxDetailModel.cartStatus) {
                // AR-eligible: show auto refill item + conditionally a reminder item
                mutableListOf<ViewTypeItem>().apply {
                    add(
                        buildAutoRefillItemState(
                            prescriptionRefillReminderData,
                            rxDetailModel.isAutoRefillOpted,
                            rxDetailModel.isAutoRefillSetUpEntitled
                        )
                    )
                    if (!rxDetailModel.isAutoRefillOpted) {
                        // isReminderEnabled is forwarded as isReminderFlowEnabled, which chooses
                        // between the full builder and the details-only builder.
                        add(createReminderItemState(prescriptionRefillReminderData, isReminderEnabled, rxDetailModel, logger))
                    }
                }
            } else {
                // Not AR-eligible / in cart: show reminder item only if not opted in
                mutableListOf<ViewTypeItem>().apply {
                    // An ineligible or in-cart item still gets the reminder unless the user has
                    // opted into auto refill. Opted in and ineligible yields an empty list.
                    if (!rxDetailModel.isAutoRefillOpted) {
                        add(createReminderItemState(prescriptionRefillReminderData, isReminderEnabled, rxDetailModel, logger))
                    }
                }
            }
        } else {
            // No items unless both the refill reminder and preference responses succeeded
            emptyList()
        }
    return ExhaustiveHelper.getExhaustive(autorefillItem)
}

fun provideManageCartItem(
    prescriptionDetails: PrescriptionDetails,
    rxDetailModel: RxDetailModel,
    isRemoveFromOrder: Boolean,
    logger: KaiserDeviceLog
): ManageCartItemState? {
    // The item is built only when the prescription is orderable and either the profile API failed
    // or the user is not opted into auto refill. For example, a user who is opted in with a
    // successful profile response gets null.
    return if (prescriptionDetails.canOrderRx() && (!rxDetailModel.isGetProfileAPISuccess || !rxDetailModel.isAutoRefillOpted)) {
        updateManageCartButtonText(
            prescriptionDetails, rxDetailModel.cartStatus, logger
        ).let { (footerBtnText, footerBtnTextADA, removeItem) ->
            getFooterLayout(
                prescriptionDetails, footerBtnText, footerBtnTextADA, isRemoveFromOrder, removeItem
            )
        }
    } else {
        null
    }
}

fun setTrackingInformation(
    prescriptionDetail: PrescriptionDetails,
    trackingText: Pair<String, String>,
    isAutoRefillSetUpEntitled: Boolean,
    logger: KaiserDeviceLog
): StatusItemState {
    getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(), prescriptionDetail, logger
    )
    // With AFC cost enabled, tracking is hidden and statusText is empty. Otherwise tracking shows
    // only for a non-blank tracking link, and statusText takes the second trackingText value. The
    // first value is always used as the tracking label.
    return StatusItemState(
        isDrugInfo = prescriptionDetail.drugEncyclopediaLink.isNotKpBlank(),
        trackingText = trackingText.first,
        isTrackingVisible = !prescriptionDetail.isAfcCostEnabled && prescriptionDetail.orderTrackingLink.isNotKpBlank(),
        statusText = if (prescriptionDetail.isAfcCostEnabled) "" else trackingText.second,
        orderTrackingLink = prescriptionDetail.orderTrackingLink,
        isFirstFillPrescription = prescriptionDetail.isFirstFill,
        firstFillPrescriptionMessage = firstFillPrescriptionStatusMessage(
            prescriptionDetail.isFirstFill,
            prescriptionDetail.isNewPrescription,
            ContentValuesUtil.getMedicationListContent()
        ),
        isAutoRefillSetUpEntitled = isAutoRefillSetUpEntitled,
        prescriptionDetails = prescriptionDetail
    )
}
/**
 * The existing list is returned unchanged when the view state has no reminder data or the user
 * lacks auto refill entitlement. Otherwise the auto refill, reminder and manage cart items are
 * removed, the rebuilt auto refill items are appended, and manage cart is reinserted at a computed
 * spot.
 */
fun PrescriptionDetailsViewState.updateListWithAutoRefillOptedStatus(
    rxDetailModel: RxDetailModel,
    existingDetailList: List<ViewTypeItem>,
    isCartItemChecked: Boolean?,
    logger: KaiserDeviceLog,
    isManageCartAfterAutoRefill: Boolean = false
): List<ViewTypeItem> {
    val list = existingDetailList.toMutableList()
    val reminderData = prescriptionRefillReminderData ?: return existingDetailList

    if (!rxDetailModel.isAutoRefillEntitled) return existingDetailList

    val isChangeQtyEnable = reminderData.prescriptionDetails.isChangeQtyEnable
    var amountFooterPosition = -1
    var rxDetailsPosition = -1

    // Positions are read from the original list before any removals, so they index into the
    // pre-removal layout. They stay -1 when change quantity is off.
    if (isChangeQtyEnable) {
        existingDetailList.find { it.viewType == PrescriptionDetailSectionType.MANAGE_CART }
        amountFooterPosition = existingDetailList.indexOfFirst {
            it.viewType == PrescriptionDetailSectionType.AMOUNT_OPTIONS_FOOTER
        }
        rxDetailsPosition = existingDetailList.indexOfFirst {
            it.viewType == PrescriptionDetailSectionType.RX_DETAIL
        }
    }

    // find returns the first match only, so just one item of each type is removed.
    val autoRefillItem = list.find { it.viewType == PrescriptionDetailSectionType.AUTO_REFILL }
    autoRefillItem?.let { list.remove(it) }

    val reminderItem = list.find { it.viewType == PrescriptionDetailSectionType.REFILL_REMINDER }
    reminderItem?.let { list.remove(it) }

    val manageCartItem = list.find { it.viewType == PrescriptionDetailSectionType.MANAGE_CART }
    manageCartItem?.let { list.remove(it) }

    // Add new items based on auto refill status
    list.addAll(
        buildAutoRefillItemStates(
            reminderData,
            reminderData.notificationUpdatesText.isNotEmpty(),
            rxDetailModel,
            logger
        )
    )
    // A null cart-checked value is treated as false. An opted-in user gets no manage cart item at
    // all.
    if (!rxDetailModel.isAutoRefillOpted && !(isCartItemChecked ?: false)) {
        provideManageCartItem(
            prescriptionDetails = reminderData.prescriptionDetails,
            rxDetailModel = rxDetailModel,
            isRemoveFromOrder = false,
            logger = logger
        )?.let { manageCartItemSection ->
            when {
                // Positions must be greater than 0, so index 0 is treated like -1. For example, a
                // footer at original index 5 inserts at 6 when isManageCartAfterAutoRefill is set,
                // and at 4 otherwise.
                isChangeQtyEnable && amountFooterPosition > 0 && isManageCartAfterAutoRefill -> list.add(
                    amountFooterPosition + 1, manageCartItemSection
                )

                isChangeQtyEnable && amountFooterPosition > 0 -> list.add(
                    amountFooterPosition - 1, manageCartItemSection
                )

                // Without a usable footer position, the item goes before the Rx detail item. With
                // no usable position at all, it is appended at the end.
                rxDetailsPosition > 0 -> list.add(rxDetailsPosition, manageCartItemSection)
                else -> list.add(manageCartItemSection)
            }
        }
    }

    // A read-only copy is returned, so callers cannot change the working list.
    return list.toList()
}

/**
 * Returns the button text, its ADA text and the remove flag. Orderable with isRemoveFromOrder true
 * gives the remove texts and true. Every other case gives the add texts and false.
 */
fun updateManageCartButtonText(
    prescriptionDetails: PrescriptionDetails,
    isRemoveFromOrder: Boolean,
    logger: KaiserDeviceLog
): Triple<String, String, Boolean> {
    val content = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(),
        prescriptionDetails,
        logger
    )
    //Update Manage Cart status
    return if (prescriptionDetails.canOrderRx()) {
        // update button text as per add or remove item
        if (isRemoveFromOrder) {
            Triple(
                first = content.removeFromOrderButton,
                second = content.removeFromOrderButtonADA,
                third = isRemoveFromOrder
            )
        } else {
            // This resets the prescription's checked flag in place, so callers see it cleared even
            // if they only wanted the text.
            prescriptionDetails.setIsChecked(false)
            Triple(
                first = content.addToOrderButton,
                second = content.addToOrderButtonADA,
                third = isRemoveFromOrder
            )
        }
    } else {
        Triple(
            first = content.addToOrderButton,
            second = content.addToOrderButtonADA,
            third = false
        )
    }
}

fun updateRefillReminderStatus(
    viewState: PrescriptionDetailsViewState?,
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    isGetScheduleSuccess: Boolean,
    rxDetailModel: RxDetailModel,
    isCartItemChecked: Boolean?,
    logger: KaiserDeviceLog,
    prescriptionDetailUseCase: PrescriptionDetailsUseCase,
    contentModel: PrescriptionDetailsContentModel?
): PrescriptionDetailsViewState? {
    val detail = prescriptionRefillReminderData.prescriptionDetails

    // A null view state returns null without building the list. Otherwise loading is cleared and
    // the banner is shown. The list is built with remove-from-order and reminder schedule both
    // false, and the auto refill status banner left at its default.
    return viewState?.copy(
        isLoading = false,
        detailList = getItemStatesWithRefillReminder(
            prescriptionRefillReminderData = prescriptionRefillReminderData,
            isRemoveFromOrder = false,
            checkIsReminderScheduleEnabled = false,
            isGetScheduleSuccess = isGetScheduleSuccess,
            rxDetailModel = rxDetailModel,
            isCartItemChecked = isCartItemChecked,
            logger = logger,
            prescriptionDetailUseCase = prescriptionDetailUseCase,
            contentModel = contentModel
        ),
        isBannerVisible = true,
        contentItemState = getPrescriptionDetailsContentModel(
            ContentValuesUtil.getPrescriptionDetailsScreenResponse(), detail, logger
        )
    )
}
