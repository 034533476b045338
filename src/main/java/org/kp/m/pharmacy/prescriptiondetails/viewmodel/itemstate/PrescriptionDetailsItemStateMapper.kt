/*
 * Turns a PrescriptionDetails record and screen content templates into the item states that the
 * prescription details list renders: header, drug image, amount options, estimated cost, order
 * status, auto-refill banner, reminder section and cart footer. Several builders fetch the screen
 * content themselves through ContentValuesUtil and getPrescriptionDetailsContentModel, while the
 * amount section and the footer take it from the caller. getPrescriptionDetailsAmountSection
 * drives the amount flow: a header, then either one row per fill option (addAmountOptionView and
 * resolveAmountOptionItemState) or a single fallback row, then an optional status message. The
 * reminder helpers near the end turn a stored Reminder into frequency text. All functions are
 * top-level and keep no state of their own.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.model.getPrescriptionDetailsContentModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getNewPrescriptionBadgeDetails
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.StringDelimiter
import org.kp.mobile.core.R
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.checkoutflow.usecase.EstimatedCostAndDaySupplyDetailModel
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.PrescriptionDetailsScreenResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.usecase.getAllFillOptionAtEnd365
import org.kp.m.pharmacy.medicationlist.usecase.getDaysOfSupply
import org.kp.m.pharmacy.medicationlist.usecase.getDaysOfSupplyBasedOnDeliveryMethod
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCoPay
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCoPayBasedOnDeliveryMethod
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCoPayBasedOnLegacyTrialClaim
import org.kp.m.pharmacy.medicationlist.usecase.getHighestDaySupplyFillOptionIfAny
import org.kp.m.pharmacy.medicationlist.usecase.getRarMessageBasedOnNextFillDate
import org.kp.m.pharmacy.medicationlist.usecase.getSelectedDaySupply
import org.kp.m.pharmacy.medicationlist.usecase.isLastPaidPriceDisplayed
import org.kp.m.pharmacy.medicationlist.usecase.toDoubleOrDefault
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.prescriptiondetails.view.model.PrescriptionDetailsContentModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionRefillReminderData
import org.kp.m.pharmacy.usecase.displayLastPaidPrice
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCostWithoutDollar
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.m.remindertotakeprovider.ReminderFrequencyTypeSelection
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Wraps the error source and message into the save-new-selection item, always passing false as the
 * third constructor argument.
 */
fun getSaveNewSelectionLayout(
    errorsource: String?,
    errorMessage: String?
): AmountOptionSaveNewSelectionItemState {
    // The constructor arguments are positional, so their order must match
    // AmountOptionSaveNewSelectionItemState's declaration.
    return AmountOptionSaveNewSelectionItemState(
        errorsource,
        errorMessage,
        false
    )
}

/**
 * Builds the cart footer item. The caller's visibility flag becomes isDrugImageAvailable and
 * isErrorVisible becomes isSelected, so callers must pass them in that sense.
 */
fun getFooterLayout(
    prescriptionDetails: PrescriptionDetails,
    buttonText: String,
    buttonTextADA: String,
    visibility: Boolean,
    isErrorVisible: Boolean
): ManageCartItemState {
    // The disclaimer is HTML-decoded from the risk-mitigation content, and both cost flags are
    // copied straight from the prescription. The border is always hidden here.
    return ManageCartItemState(
        addOrRemoveCartButtonTextResId = buttonText,
        addOrRemoveCartButtonTextAdaResId = buttonTextADA,
        drugName = getDrugName(prescriptionDetails),
        disclaimerText = StringUtils2.decodeHTMLContent(ContentValuesUtil.getRiskMitDisclaimerText()).toString(),
        showBorder = false,
        prescriptionDetails = prescriptionDetails,
        isDrugImageAvailable = visibility,
        isSelected = isErrorVisible,
        isAfcCostEnabled = prescriptionDetails.isAfcCostEnabled,
        isLegacyTrialClaim = prescriptionDetails.isLegacyTrailClaims
    )
}

/**
 * Builds the amount section as a flat list of rows: a header first, then fill-option rows or one
 * fallback row, then an optional status message. A list that would hold only the header is
 * returned empty.
 */
@Suppress("ComplexMethod", "NestedScopeFunctions")
fun getPrescriptionDetailsAmountSection(
    prescriptionDetails: PrescriptionDetails,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel,
    selectedDaysSupply: String?,
    fillOptions: List<FillOptions>?
): List<ViewTypeItem> {
    // The list is mutable while it is built and copied to a read-only list on return.
    val amountSectionList = mutableListOf<ViewTypeItem>()
    // The header goes in first. The size check at the end relies on it being the only item when
    // nothing else was added.
    amountSectionList.add(getAmountHeaderItemState(prescriptionScreenAemContent.amountOptionsHeader))
    // Starts from the caller's selection. It is replaced below only when it is null and fill
    // options exist.
    var daysSupply = selectedDaysSupply
    var hasOptions = false
    // Fill options are used only when the list is non-empty and at least one entry has a quantity.
    // Otherwise hasOptions stays false and the fallback branches below run.
    fillOptions?.let { options ->
        if (options.isNotEmpty() && options.any { it.quantity != null }) {
            // Narrows the options using the prescription's ocValue. The narrowed list, not the raw
            // one, feeds both the default selection and the rows.
            val allFillOptionAtEnd365 =
                options.getAllFillOptionAtEnd365(prescriptionDetails.ocValue)
            // With no prior selection, the option that getHighestDaySupplyFillOptionIfAny picks
            // for the chosen delivery type becomes selected. If that returns null, daysSupply
            // stays null and no row is marked selected.
            if (daysSupply == null) {
                daysSupply = allFillOptionAtEnd365.getHighestDaySupplyFillOptionIfAny(
                    prescriptionDetails.selectedDeliveryType,
                    prescriptionDetails.ocValue
                )?.daysSupply
            }
            // ocValue also serves as the highest days supply, so a row whose days supply matches
            // it and is not selected can become a one-year-supply row.
            amountSectionList.addAll(
                addAmountOptionView(
                    filteredFillOptions = allFillOptionAtEnd365,
                    prescriptionScreenAemContent = prescriptionScreenAemContent,
                    selectedDaysSupply = daysSupply,
                    highestDaysSupply = prescriptionDetails.ocValue,
                    coPayAmount = prescriptionDetails.coPayAmount,
                    lastDispensedDaysSupply = prescriptionDetails.dispensedDaysSupply,
                    lastSoldDate = prescriptionDetails.lastSoldDate
                )
            )
            // Set even when the narrowed list was empty and no rows were added. In that case the
            // fallback rows are skipped and only the header (and perhaps the status message)
            // remains.
            hasOptions = true
        }
    }
    // Fallback order: last paid price first, then mail order when the prescription is mailable,
    // then pharmacy pickup, and finally a bare days-of-supply row when there are no fill options
    // at all.
    if (!hasOptions) {
        // Shows the last paid price as a pickup copay line, filling the pickup template with the
        // estimated copay (no dollar sign) and the days of supply.
        if (prescriptionDetails.isLastPaidPriceDisplayed()) {
            amountSectionList.add(getAmountOptionsPickupOrderItemState(
                copayPriceDetail =
                AemContentHelper.getAemFormatData(
                    prescriptionScreenAemContent.estimatedCostPharmacyPickUp,
                    listOf(
                        formatCopayEstimatedCostWithoutDollar(
                            prescriptionDetails.getEstimatedCoPay()
                        ),
                        prescriptionDetails.getDaysOfSupply()
                    )
                )
            ))
        } else if (!prescriptionDetails.fillOptions.isNullOrEmpty() && prescriptionDetails.isMailable) {
            // "M" selects the mail delivery method. The title, cost label and its visibility come
            // from getDeliveryMethodDetails.
            with(
                getDeliveryMethodDetails(
                    prescriptionDetails,
                    "M",
                    prescriptionScreenAemContent.mailOrderShippingLabel,
                    prescriptionScreenAemContent
                )
            ) {
                // The price line is visible only when getDeliveryMethodDetails produced a
                // non-blank cost label.
                amountSectionList.add(
                    getAmountOptionsMailOrderItemState(
                        mailOrderLabel = deliveryMethodTitle,
                        mailOrderPriceDetailVisibility = isDeliveryDetailVisible,
                        mailOrderPriceDetail = deliveryCostDaySupplyLabel

                    )
                )
            }
        } else if (!prescriptionDetails.fillOptions.isNullOrEmpty()) {

            // "L" selects the pickup delivery method, handled the same way as the mail branch.
            with(
                getDeliveryMethodDetails(
                    prescriptionDetails,
                    "L",
                    prescriptionScreenAemContent.pharmacyPickUpLabel,
                    prescriptionScreenAemContent
                )
            ) {
                // Mail visibility is passed as false, so the legacy trial claim cost appears only
                // when the pickup cost label is blank.
                amountSectionList.add(
                    getAmountOptionsPickupOrderItemState(
                        pharmacyPickUpLabel = deliveryMethodTitle,
                        estimatedCostPharmacyPickUpVisibility = isDeliveryDetailVisible,
                        pharmacyPickUpPriceDetail = deliveryCostDaySupplyLabel,
                        copayPriceDetail = getPharmacyPickUpCostText(
                            isDeliveryDetailVisible,
                            false,
                            prescriptionDetails,
                            prescriptionScreenAemContent
                        )
                    )
                )
            }

        } else {
            // Bare row with no quantity, copay or radio button. Days of supply is filled in only
            // when dispensedDaysSupply is non-blank. With a null daysSupply,
            // resolveAmountOptionItemState receives an empty string.
            amountSectionList.add(
                resolveAmountOptionItemState(
                    getAmountOptionsItemState(
                        quantity = "",
                        daysOfSupply = if (prescriptionDetails.dispensedDaysSupply.isNotKpBlank()) AemContentHelper.getAemFormatData(
                            prescriptionScreenAemContent.daysOfSupplyQty,
                            listOf(prescriptionDetails.dispensedDaysSupply)
                        ) else "",
                        daysOfSupplyValue = "",
                        selected = false,
                        estimatedCopay = "",
                        daysOfSupplyADA = prescriptionScreenAemContent.daysOfSupplyQtyNotSelectedADA,
                        isRadioButtonVisible = false
                    ),
                    prescriptionScreenAemContent = prescriptionScreenAemContent,
                    daysSupply = daysSupply ?: "",
                    isSelected = false,
                    compareValue = prescriptionDetails.ocValue
                )
            )
        }
    }
    // The RAR message is added after the option rows so it renders beneath them. The ADA text is
    // the error ADA prefix joined to the message.
    val rarMessage = getRarMessage(prescriptionDetails, prescriptionScreenAemContent)
    // A blank message adds no row, which can leave the header alone in the list.
    if (rarMessage.isNotKpBlank()) {
        amountSectionList.add(
            getAmountOptionsStatusMsgItemState(
                amountOptionsStatusMsg = rarMessage,
                amountOptionStatusMsgADA = prescriptionScreenAemContent.errorADA + rarMessage
            )
        )
    }
    // Only the header was added, for example when the narrowed fill options were empty and no
    // message applied. The section is then dropped entirely rather than showing an empty heading.
    if (amountSectionList.size == 1) {
        amountSectionList.clear()
    }
    // Returns a read-only copy, so later changes to the working list cannot reach the caller.
    return amountSectionList.toList()
}

/**
 * Wraps the section title, which may be null, in the amount header item.
 */
fun getAmountHeaderItemState(title: String?): AmountOptionsHeaderItemState =
    AmountOptionsHeaderItemState(
        header = title
    )

/**
 * Passes the mail order label, price line and its visibility through unchanged.
 */
fun getAmountOptionsMailOrderItemState(
    mailOrderLabel: String?,
    mailOrderPriceDetailVisibility: Boolean,
    mailOrderPriceDetail: String?,
): AmountOptionsMailOrderItemState =
    AmountOptionsMailOrderItemState(
        mailOrderLabel = mailOrderLabel,
        mailOrderPriceDetailVisibility = mailOrderPriceDetailVisibility,
        mailOrderPriceDetail = mailOrderPriceDetail
    )

/**
 * The label, visibility and price detail default to null, false and null, so the last-paid-price
 * path can pass only the copay line.
 */
fun getAmountOptionsPickupOrderItemState(
    pharmacyPickUpLabel: String? = null,
    estimatedCostPharmacyPickUpVisibility: Boolean? = false,
    pharmacyPickUpPriceDetail: String? = null,
    copayPriceDetail: String?
): AmountOptionsPickupOrderITemState =
    AmountOptionsPickupOrderITemState(
        pharmacyPickUpLabel = pharmacyPickUpLabel,
        estimatedCostPharmacyPickUpVisibility = estimatedCostPharmacyPickUpVisibility,
        pharmacyPickUpPriceDetail = pharmacyPickUpPriceDetail,
        copayPriceDetail = copayPriceDetail

    )

/**
 * Arguments are passed positionally to AmountOptionsItemState, so their order must match its
 * declaration.
 */
fun getAmountOptionsItemState(
    quantity: String?,
    daysOfSupply: String?,
    daysOfSupplyValue: String?,
    selected: Boolean,
    estimatedCopay: String?,
    daysOfSupplyADA: String?,
    isRadioButtonVisible: Boolean
): AmountOptionsItemState =
    AmountOptionsItemState(
        quantity,
        daysOfSupply,
        daysOfSupplyValue,
        selected,
        estimatedCopay,
        daysOfSupplyADA,
        isRadioButtonVisible
    )

/**
 * Pairs the visible status message with its ADA text.
 */
fun getAmountOptionsStatusMsgItemState(
    amountOptionsStatusMsg: String?,
    amountOptionStatusMsgADA: String?
): AmountOptionsStatusMessageItemState =
    AmountOptionsStatusMessageItemState(
        amountOptionsStatusMsg,
        amountOptionStatusMsgADA
    )

/**
 * Returns a new footer item that takes no data.
 */
fun getAmountFooterItemState(): AmountOptionsFooterItemState =
    AmountOptionsFooterItemState()

/**
 * Derives the cost-and-supply line for one delivery method code ("M" or "L"). The label is
 * non-empty only when both the estimated cost and the days supply are non-blank. For example, cost
 * "10.00" and supply "90" fill the free-shipping template with the dollar-less cost and "90".
 */
private fun getDeliveryMethodDetails(
    prescriptionDetails: PrescriptionDetails,
    deliveryMethodCode: String,
    deliveryMethodTitle: String?,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel? = null,
): EstimatedCostAndDaySupplyDetailModel {
    // The second argument is always true here. What it changes lies inside
    // getEstimatedCoPayBasedOnDeliveryMethod.
    val estimatedCost =
        prescriptionDetails.getEstimatedCoPayBasedOnDeliveryMethod(deliveryMethodCode, true)
    // With quantity change enabled, the user's selected supply for the method is used. Otherwise
    // the method's default supply is used.
    val daysSupply = if (prescriptionDetails.isChangeQtyEnable) {
        prescriptionDetails.getSelectedDaySupply(deliveryMethodCode)
    } else {
        prescriptionDetails.getDaysOfSupplyBasedOnDeliveryMethod(deliveryMethodCode)
    }
    // The template is estimatedCostMailFreeShipping even for the pickup code "L". When the content
    // model is null, a null template is handed to getAemFormatData.
    val deliveryCostDaySupplyLabel =
        if (estimatedCost.isNotKpBlank() && daysSupply.isNotKpBlank()) {
            AemContentHelper.getAemFormatData(
                prescriptionScreenAemContent?.estimatedCostMailFreeShipping,
                listOf(formatCopayEstimatedCostWithoutDollar(estimatedCost), daysSupply)
            )
        } else {
            ""
        }
    // Visibility is derived from the label itself, so a blank cost or supply hides the line. A
    // null title becomes the nonNullValueOrDefault default.
    return EstimatedCostAndDaySupplyDetailModel(
        deliveryMethodTitle = deliveryMethodTitle.nonNullValueOrDefault(),
        deliveryCostDaySupplyLabel = deliveryCostDaySupplyLabel,
        isDeliveryDetailVisible = deliveryCostDaySupplyLabel.isNotKpBlank()
    )
}

/**
 * Wraps a plain amount row with the one-year message and a link text filled with the row's days
 * supply value. The trailing true is a constructor flag of AmountOptions365ItemState.
 */
private fun getOneYearSupplyItemState(
    amountOptionsItemState: AmountOptionsItemState,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel
): AmountOptions365ItemState {

    // The link text uses AemDataFormatter while the other rows use AemContentHelper. A null days
    // supply value falls back to nonNullValueOrDefault's default.
    return AmountOptions365ItemState(
        amountOptionsItemState,
        prescriptionScreenAemContent.daySupply365Message,
        AemDataFormatter.getAemFormatData(
            prescriptionScreenAemContent.oneYearSupplyLink,
            listOf(amountOptionsItemState.daysOfSupplyValue.nonNullValueOrDefault())
        ),
        true
    )
}

// Builds one amount option row per fill option, only when at least one option has a quantity
fun addAmountOptionView(
    filteredFillOptions: List<FillOptions>,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel,
    selectedDaysSupply: String?,
    highestDaysSupply: String?,
    coPayAmount : String? ,
    lastDispensedDaysSupply: String?,
    lastSoldDate : String?
): List<ViewTypeItem> {
    // Collects rows in the same order as filteredFillOptions.
    val amountOptionList = mutableListOf<ViewTypeItem>()
    val fillOptionSize = filteredFillOptions.size
    // Radio buttons are shown when there are several options, or exactly one whose days supply
    // equals highestDaysSupply. For example, a single "90" option against a highest of "365" shows
    // no radio button.
    val showUncheckedRadioButton = fillOptionSize > 1 || (
        fillOptionSize == 1 && filteredFillOptions[0].daysSupply
            .equals(highestDaysSupply)
        )

    // Returns an empty list when no option has a quantity, so the caller's header-only check can
    // drop the section.
    val filterQtyNull = filteredFillOptions.any { it.quantity != null }

    if (filterQtyNull) {
        filteredFillOptions.forEach {
            // Null days supply and copay fall back to nonNullValueOrDefault defaults before
            // formatting.
            val daysSupplyValue = it.daysSupply.nonNullValueOrDefault()
            val quantity = it.quantity ?: "0"
            val estimatedCopay = it.estimatedCopay.nonNullValueOrDefault()
            val daysSupplyText =
                AemContentHelper.getAemFormatData(
                    prescriptionScreenAemContent.daysOfSupplyQty,
                    listOf(daysSupplyValue)
                )

            // A non-blank option copay wins. Otherwise displayLastPaidPrice may supply a price
            // from the copay amount, last sold date and days supplies. A null result leaves the
            // copay text empty.
            val copayText = if (estimatedCopay.isNotKpBlank()) {
                AemContentHelper.getAemFormatData(
                    prescriptionScreenAemContent.estimatedCostQty,
                    listOf(formatCopayEstimatedCost(estimatedCopay))
                )
            } else {
                displayLastPaidPrice(coPayAmount, lastSoldDate, daysSupplyValue , lastDispensedDaysSupply)?.let {
                    AemContentHelper.getAemFormatData(
                        prescriptionScreenAemContent.estimatedCostQty,
                        listOf(formatCopayEstimatedCost(it))
                    )
                }.orEmpty()
            }
            // The quantity line appears only when the option's own quantity is non-blank.
            val quantityText = if (it.quantity.isNotKpBlank()) AemContentHelper.getAemFormatData(
                prescriptionScreenAemContent.quantity,
                listOf(quantity)
            ) else ""

            // Selection is plain string equality with selectedDaysSupply, so "90" and "90.0" do
            // not match. The same test picks the selected or not-selected ADA template.
            amountOptionList.add(
                resolveAmountOptionItemState(
                    getAmountOptionsItemState(
                        quantity = quantityText,
                        daysOfSupply = daysSupplyText,
                        daysOfSupplyValue = daysSupplyValue,
                        selected = daysSupplyValue == selectedDaysSupply,
                        estimatedCopay = copayText,
                        daysOfSupplyADA =
                        (
                            AemContentHelper.getAemFormatData(
                                if (daysSupplyValue == selectedDaysSupply) {
                                    prescriptionScreenAemContent
                                        .daysOfSupplyQtySelectedADA
                                } else {
                                    prescriptionScreenAemContent
                                        .daysOfSupplyQtyNotSelectedADA
                                },
                                listOf(daysSupplyValue)
                            )
                            ),
                        isRadioButtonVisible = showUncheckedRadioButton
                    ),
                    prescriptionScreenAemContent,
                    daysSupplyValue,
                    daysSupplyValue == selectedDaysSupply,
                    highestDaysSupply
                )
            )
        }
    }
    // Returns a read-only copy of the built rows.
    return amountOptionList.toList()
}

/**
 * Chooses between a plain row and a one-year-supply row. compareValue must parse to something
 * other than 0.0, the row's supply must parse to the same number, and the row must not be
 * selected. For example, compare "365" with an unselected "365" row yields the one-year row, while
 * a selected one stays plain.
 */
private fun resolveAmountOptionItemState(
    amountOptionsItemState: AmountOptionsItemState,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel,
    daysSupply: String,
    isSelected: Boolean,
    compareValue: String?
): ViewTypeItem {
    // Both sides are compared as doubles, so "365" and "365.0" count as equal here, unlike the
    // string check used for selection.
    val highestDaySupply = compareValue.toDoubleOrDefault()
    return if (highestDaySupply != 0.0 &&
        daysSupply.toDoubleOrDefault() == highestDaySupply && !isSelected
    ) {
        getOneYearSupplyItemState(amountOptionsItemState, prescriptionScreenAemContent)
    } else {
        amountOptionsItemState
    }
}

/**
 * Returns the pickup copay line only when neither the pickup nor the mail cost line is visible.
 * Otherwise it returns an empty string so the same cost is not shown twice.
 */
private fun getPharmacyPickUpCostText(
    costVisibility: Boolean,
    mailOrderVisibility: Boolean,
    prescriptionDetails: PrescriptionDetails,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel?
): String {
    // Either visible cost line suppresses this fallback text.
    return if (costVisibility || mailOrderVisibility) {
        ""
    } else {
        // No delivery cost is shown, so fall back to the legacy trial claim cost
        if (prescriptionDetails.getEstimatedCoPayBasedOnLegacyTrialClaim().isNotKpBlank()) {
            // Fills the pickup template with the legacy claim copay (no dollar sign) and the days
            // of supply. Null parts become empty strings.
            AemContentHelper.getAemFormatData(
                prescriptionScreenAemContent?.estimatedCostPharmacyPickUp,
                listOf(
                    formatCopayEstimatedCostWithoutDollar(prescriptionDetails.getEstimatedCoPayBasedOnLegacyTrialClaim()).orEmpty(),
                    prescriptionDetails.getDaysOfSupply().orEmpty()
                )
            )
        } else {
            ""
        }
    }
}

/**
 * Builds the RAR message from the next-fill-date template, the prescription's status message
 * (empty when null) and the RAR template. Both the amount section and the status cards use it.
 */
private fun getRarMessage(
    prescriptionDetails: PrescriptionDetails,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel
): String {
    // The choice between the templates is made inside getRarMessageBasedOnNextFillDate.
    return prescriptionDetails.getRarMessageBasedOnNextFillDate(
        prescriptionScreenAemContent.nextFillDateMessage,
        prescriptionDetails.rxStatusMessage.orEmpty(),
        prescriptionScreenAemContent.rxRARMessage
    )
}

/**
 * Builds the header. The info icon shows when a drug encyclopedia link is present.
 */
fun getHeaderItemState(prescriptionDetails: PrescriptionDetails): HeaderItemState {
    // The divider shows only for refill-reminder-eligible prescriptions whose last dispensed image
    // URL is null or blank. The safe call treats a missing lastDispensedRxInfo as having no image.
    return HeaderItemState(
        drugName = getDrugName(prescriptionDetails),
        rxNumber = StringUtils2.formatStringWithDelimiter(
            prescriptionDetails.rxNumber,
            4,
            StringDelimiter.DOUBLE_SPACE
        ),
        isInfoIconVisible =
        (!prescriptionDetails.drugEncyclopediaLink.isKpBlank()),
        isDividerVisible = prescriptionDetails.isRefillReminderEligible &&
            prescriptionDetails.lastDispensedRxInfo?.imageUrl.isNullOrBlank(),
        prescriptionDetails = prescriptionDetails
    )
}

/**
 * Builds the estimated cost card. Titles and labels come from freshly fetched screen content,
 * while the cost templates inside getDeliveryMethodDetails and getPharmacyPickUpCostText use the
 * caller's prescriptionScreenAemContent.
 */
fun getEstimatedCostDetailItemState(
    prescriptionDetails: PrescriptionDetails,
    logger: KaiserDeviceLog,
    prescriptionScreenAemContent: PrescriptionDetailsContentModel?
): EstimatedCostDetailItemState {
    // Assigned exactly once inside the with block below and then returned.
    var estimatedCostDetailItemState: EstimatedCostDetailItemState

    // Fetched from ContentValuesUtil on every call rather than taken from the parameter.
    val aemContent = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(),
        prescriptionDetails,
        logger
    )

    // The base state carries the title, info icon ADA and RAR message. The costState label lets
    // nested scopes copy from this base.
    with(
        EstimatedCostDetailItemState(
            estimateCostCardTitle = aemContent.estimatedCostCardTitle,
            estimatedCostBottomMsgIconAda = aemContent.estimatedCostInfoIconADA,
            estimatedCostBottomMsg = getRarMessage(
                    prescriptionDetails,
                    aemContent
                ).nonNullValueOrDefault()
        )
    ) costState@{
        // The last paid price path fills only copayPriceDetail and leaves the pickup and mail
        // fields at their defaults.
        estimatedCostDetailItemState =
            if (prescriptionDetails.isLastPaidPriceDisplayed()) {
                this.copy(
                    copayPriceDetail = AemContentHelper.getAemFormatData(
                        aemContent.estimatedCostPharmacyPickUp,
                        listOf(
                            formatCopayEstimatedCostWithoutDollar(
                                prescriptionDetails.getEstimatedCoPay()
                            ),
                            prescriptionDetails.getDaysOfSupply()
                        )
                    )
                )
            } else {
                // Otherwise the pickup details are copied onto the base state first.
                with(
                    getDeliveryMethodDetails(
                        prescriptionDetails,
                        "L",
                        aemContent.pharmacyPickUpLabel,
                        prescriptionScreenAemContent
                    )
                ) {
                    this@costState.copy(
                        pharmacyPickUpLabel = deliveryMethodTitle,
                        pharmacyPickUpPriceDetail = deliveryCostDaySupplyLabel,
                        estimatedCostPharmacyPickUpVisibility = isDeliveryDetailVisible
                    )
                }.let { state ->
                    state.let {
                        // Mail details are added only for mailable prescriptions. Non-mailable
                        // ones keep the base mail fields.
                        if (prescriptionDetails.isMailable) {
                            with(
                                getDeliveryMethodDetails(
                                    prescriptionDetails,
                                    "M",
                                    aemContent.mailOrderShippingLabel,
                                    prescriptionScreenAemContent
                                )
                            ) {
                                it.copy(
                                    mailOrderLabel = deliveryMethodTitle,
                                    mailOrderPriceDetail = deliveryCostDaySupplyLabel,
                                    mailOrderPriceDetailVisibility = isDeliveryDetailVisible
                                )
                            }
                        } else {
                            it
                        }
                    }
                }.let {
                    // The copay fallback runs last because it depends on both visibility flags set
                    // by the earlier copies.
                    it.copy(
                        copayPriceDetail = getPharmacyPickUpCostText(
                            it.estimatedCostPharmacyPickUpVisibility,
                            it.mailOrderPriceDetailVisibility,
                            prescriptionDetails,
                            prescriptionScreenAemContent
                        )
                    )
                }
            }
    }
    return estimatedCostDetailItemState
}

/**
 * Builds the order status card from freshly fetched content, the RAR message, and the
 * prescription's tracking URL and dispense location.
 */
fun getOrderStatusItemState(
    prescriptionDetails: PrescriptionDetails,
    logger: KaiserDeviceLog
): PrescriptionOrderTrackingItemState {
    val prescriptionDetailsScreenAemContent =
        getPrescriptionDetailsContentModel(
            ContentValuesUtil.getPrescriptionDetailsScreenResponse(),
            prescriptionDetails,
            logger
        )
    return PrescriptionOrderTrackingItemState(
        orderStateCardTitle = prescriptionDetailsScreenAemContent.orderStatusTitle,
        orderStatusDetail =
        getRarMessage(prescriptionDetails, prescriptionDetailsScreenAemContent).nonNullValueOrDefault(),
        statusIconAda = prescriptionDetailsScreenAemContent.orderStatusInfoIconADA,
        orderStatusTrackingLabel =
        prescriptionDetailsScreenAemContent.orderStatusTrackLinkLabel,
        orderStatusTrackingLink = prescriptionDetails.trackingUrl,
        dispenseLocationCode = prescriptionDetails.dispenseLocationCode

    )
}

/**
 * Builds the prescribed-by and reminder section. It combines the eligibility flags with the stored
 * reminder and schedule times to decide what is checked, shown and switched.
 */
fun getDrugRecommendationItemState(
    prescriptionRefillReminderData: PrescriptionRefillReminderData,
    isReminderEligibleForUser: Boolean,
    isReminderEnabled: Boolean,
    isDrugEligible: Boolean,
    isProxyUser: Boolean,
    logger: KaiserDeviceLog
): PrescribedByItemState {
    // The same prescription drives both the content lookup and every derived flag below.
    val prescriptionDetails = prescriptionRefillReminderData.prescriptionDetails
    val aemContent = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(),
        prescriptionDetails,
        logger
    )
    // The stored reminder may be null. The checks below use safe calls, so a null reminder counts
    // as inactive.
    val remindersLocalModel = prescriptionRefillReminderData.remindersLocalModel
    // rttChecked requires the user and drug eligibility on top of isReminderActive, while
    // isBucketSelected uses isReminderActive alone.
    return PrescribedByItemState(
        disclaimer = ContentValuesUtil.getLegalDisclaimerText(),
        prescribedBy = prescriptionDetails.consumerName,
        prescribedOn = StringUtils2.formatStringDate(
            prescriptionDetails.startDate,
            logger
        ),
        instructions = getInstructionsText(prescriptionDetails, aemContent),
        instructionLabel = aemContent.instructionsTitle,
        instructionsAda = aemContent.instructionsTitleADA,
        prescriptionDetails = prescriptionDetails,
        manageNotification = AemContentHelper.getValidAemContent(aemContent.managePreferenceButton),
        manageNotificationAda = AemContentHelper.getValidAemContent(aemContent.managePreferenceButtonADA),
        message =
        AemContentHelper.getAemFormatData(aemContent.rttDisclaimerText, listOf(prescriptionRefillReminderData.reminderNotificationUpdatesText)),
        messageAda =
        AemContentHelper.getAemFormatData(
            aemContent.rttDisclaimerTextADA,
            listOf(prescriptionRefillReminderData.reminderNotificationUpdatesTextAda)
        ),
        rttChecked =
        isReminderEligibleForUser && isDrugEligible && isReminderActive(
            prescriptionDetails,
            isReminderEnabled,
            isProxyUser,
            prescriptionRefillReminderData.remindersLocalModel ,
            prescriptionRefillReminderData.scheduleTimeList
        ),
        showRTTSection =
        isNonTeenReminderEligible(prescriptionDetails, isReminderEnabled, isProxyUser),
        showRTTMessageNotification = isRefillReminderVisible(
            prescriptionDetails,
            isReminderEligibleForUser,
            isReminderEnabled,
            isDrugEligible,
            isProxyUser
        ),
        isErrorVisible =
        (!isProxyUser && isReminderEnabled),
        isBucketSelected = isReminderActive(
            prescriptionDetails,
            isReminderEnabled,
            isProxyUser,
            remindersLocalModel,
            prescriptionRefillReminderData.scheduleTimeList
        ),
        isDividerVisible =
        isNonTeenReminderEligible(prescriptionDetails, isReminderEnabled, isProxyUser) ||
            (!isProxyUser && isReminderEnabled),
        scheduleTimeList = prescriptionRefillReminderData.scheduleTimeList,
        remindersLocalModel = remindersLocalModel ,
        reminderToTakeSwitch = if (prescriptionRefillReminderData.scheduleTimeList.isNotEmpty()) {
            // When schedule times exist, the switch is on only if isRxActive is exactly false.
            // With no schedule times it is always on.
            remindersLocalModel?.isRxActive == false
        } else true ,
        frequency = getRepeatFrequencyText(
            remindersLocalModel = remindersLocalModel ,
            days = prescriptionRefillReminderData.selectedDays.map {
                // Only the day names are passed on. getFrequencyTextForDays shortens them for
                // visual text and keeps them whole for ADA text.
                it.day
            },
            false
        ),
        frequencyAda = getRepeatFrequencyText(
            remindersLocalModel = remindersLocalModel ,
            days = prescriptionRefillReminderData.selectedDays.map {
                it.day
            },
            true
        )
    )
}

/**
 * Returns empty text when there is no stored reminder or no screen response. Daily reminders
 * repeating more than once get daily text, weekly reminders get day-list text, and everything else
 * gets the generic frequency content.
 */
fun getRepeatFrequencyText(
    remindersLocalModel: Reminder?, days: List<String>,
    isAda : Boolean
):String{
    val prescriptionDetailsScreenAemContent=ContentValuesUtil.getPrescriptionDetailsScreenResponse()
    return if (remindersLocalModel != null && prescriptionDetailsScreenAemContent != null) {
        when {
            // A daily reminder with frequency 1 (or null) fails this check and falls through to
            // the generic text.
            isDailyFrequencyGreaterThanOne(remindersLocalModel) -> {
                 getDailyFrequencyText(remindersLocalModel,prescriptionDetailsScreenAemContent)
             }
            isWeeklyFrequency(remindersLocalModel) -> {
                getFrequencyTextForDays(
                    prescriptionDetailsScreenAemContent,
                    remindersLocalModel,
                    days,isAda)
            }
            else -> {
                AemContentHelper.getValidAemContent(prescriptionDetailsScreenAemContent.frequency)
                  }
        }.exhaustive
    }
    else ""
}

/**
 * For ADA the full day names are kept. Otherwise each name is cut to its first three characters,
 * which requires every name to be at least three characters long.
 */
private fun getFrequencyTextForDays(
    prescriptionDetailsScreenAemContent: PrescriptionDetailsScreenResponse?,
    remindersLocalModel: Reminder,
    selectedDays: List<String>,
    isAda : Boolean
): String {
    val selectedDaysAbbreviations = mutableListOf<String>()
    if(isAda){
        selectedDays.forEach {
            selectedDaysAbbreviations.add(it)
        }
    }else {
        selectedDays.forEach {
            val abbr = it.substring(0, 3)
            selectedDaysAbbreviations.add(abbr)
        }
    }
    // A frequency of 1 or null uses the single-week template. Anything else uses the multi-week
    // template with the count.
    return (if (isSingleFrequency(remindersLocalModel)) {
        getWeeklyFrequencyText(
            remindersLocalModel,
            prescriptionDetailsScreenAemContent,
            selectedDaysAbbreviations
        )
    } else {
        getAemDataAsPerWeekForGreaterThanOneFrequency(
            remindersLocalModel,
            prescriptionDetailsScreenAemContent,
            selectedDaysAbbreviations
        )
    }).exhaustive

}
/**
 * Compares the stored frequency type against the WEEK enum ordinal, so stored values depend on the
 * enum's declaration order.
 */
private fun isWeeklyFrequency(remindersLocalModel: Reminder) =
    remindersLocalModel.frequencyType == ReminderFrequencyTypeSelection.WEEK.ordinal

/**
 * A null frequency is treated as 1.
 */
private fun isSingleFrequency(remindersLocalModel: Reminder) =(remindersLocalModel.frequency ?: 1) == 1

/**
 * Uses the template with start and end dates only when both dates pass hasValidDatesForWeekly.
 * Otherwise it lists only the days.
 */
private fun getWeeklyFrequencyText(
    remindersLocalModel: Reminder,
    prescriptionDetailsScreenAemContent: PrescriptionDetailsScreenResponse?,
    abbrList: List<String>
): String =
    if (hasValidDatesForWeekly(remindersLocalModel)) {
        AemContentHelper.getAemFormatData(
            prescriptionDetailsScreenAemContent?.frequencyForWeekWithDates,
            listOf(
                getFrequencyDays(abbrList),
                remindersLocalModel.startDate,
                remindersLocalModel.endDate
            )
        )
    } else {
        AemContentHelper.getAemFormatData(
            prescriptionDetailsScreenAemContent?.frequencyForWeek,
            listOf(getFrequencyDays(abbrList))
        )
    }

/**
 * Same as the weekly text, but with the repeat count (null treated as 1) as the first template
 * argument.
 */
fun getAemDataAsPerWeekForGreaterThanOneFrequency(
    remindersLocalModel: Reminder,
    prescriptionDetailsScreenAemContent: PrescriptionDetailsScreenResponse?,
    daysAbbreviations: List<String>
): String =

    if (hasValidDatesForMultiWeek(remindersLocalModel)) {
        AemContentHelper.getAemFormatData(
            prescriptionDetailsScreenAemContent?.frequencyForMultiWeekWithDates,
            listOf(
                (remindersLocalModel.frequency ?: 1).toString(),
                getFrequencyDays(daysAbbreviations),
                remindersLocalModel.startDate,
                remindersLocalModel.endDate
            )
        )
    } else {
        AemContentHelper.getAemFormatData(
            prescriptionDetailsScreenAemContent?.frequencyForMultiWeek,
            listOf((remindersLocalModel.frequency ?: 1).toString(), getFrequencyDays(daysAbbreviations))
        )
    }

/**
 * Strips the brackets from List.toString. For example, ["Mon", "Wed"] becomes "Mon, Wed" and an
 * empty list becomes "".
 */
fun getFrequencyDays(daysAbbreviations: List<String>): String {
    return daysAbbreviations.toString().substring(1, daysAbbreviations.toString().length - 1)
}


/**
 * Both dates must be non-blank and differ from the fixed literal. Failing either check drops the
 * dates from the text.
 */
private fun hasValidDatesForMultiWeek(remindersLocalModel: Reminder) =
    remindersLocalModel.startDate.isNotKpBlank() && remindersLocalModel.startDate != "01/01/70" &&
        remindersLocalModel.endDate.isNotKpBlank() && remindersLocalModel.endDate != "01/01/70"

/**
 * Same date check as the multi-week case, used for single-week reminders.
 */
private fun hasValidDatesForWeekly(remindersLocalModel: Reminder) =
    remindersLocalModel.startDate.isNotKpBlank() && remindersLocalModel.startDate != "01/01/70" &&
        remindersLocalModel.endDate.isNotKpBlank() && remindersLocalModel.endDate != "01/01/70"

/**
 * The daily template takes the repeat count (null treated as 1), plus the start and end dates when
 * both are valid.
 */
private fun getDailyFrequencyText(remindersLocalModel: Reminder,prescriptionDetailsScreenAemContent: PrescriptionDetailsScreenResponse): String =
    if (hasValidDatesForDaily(remindersLocalModel)) {
        AemContentHelper.getAemFormatData(
            prescriptionDetailsScreenAemContent.frequencyForDayWithDates,
            listOf(
                (remindersLocalModel.frequency ?: 1).toString(),
                remindersLocalModel.startDate,
                remindersLocalModel.endDate
            )
        )
    } else {
        AemContentHelper.getAemFormatData(
            prescriptionDetailsScreenAemContent.frequencyForDay,
            listOf((remindersLocalModel.frequency ?: 1).toString())
        )
    }

/**
 * Same date check, applied to daily reminders.
 */
private fun hasValidDatesForDaily(remindersLocalModel: Reminder) =
    remindersLocalModel.startDate.isNotKpBlank() && remindersLocalModel.startDate != "01/01/70" &&
        remindersLocalModel.endDate.isNotKpBlank() && remindersLocalModel.endDate != "01/01/70"

/**
 * True only for DAY-type reminders whose frequency, with null treated as 1, is above 1.
 */
private fun isDailyFrequencyGreaterThanOne(remindersLocalModel: Reminder) =
    ((remindersLocalModel.frequencyType == ReminderFrequencyTypeSelection.DAY.ordinal) &&
         ((remindersLocalModel.frequency ?: 1) > 1))

/**
 * Uses the consumer instructions when non-blank. Otherwise it shows the unable-to-retrieve title
 * from the content model.
 */
fun getInstructionsText(
    prescriptionDetails: PrescriptionDetails,
    prescriptionDetailsContentModel: PrescriptionDetailsContentModel
) = if (prescriptionDetails.consumerInstructions.isNotKpBlank()) prescriptionDetails.consumerInstructions
else prescriptionDetailsContentModel.unableToRetrieveTitle

/**
 * Active means the eligibility check passes, at least one schedule time exists, and isRxActive is
 * exactly true. A null reminder is never active.
 */
private fun isReminderActive(
    prescriptionDetails: PrescriptionDetails,
    isReminderEnabled: Boolean,
    isProxyUser: Boolean,
    remindersLocalModel: Reminder? ,
    scheduleTimeList : List<String>
) = isNonTeenReminderEligible(
    prescriptionDetails,
    isReminderEnabled,
    isProxyUser
) && scheduleTimeList.isNotEmpty() && remindersLocalModel?.isRxActive == true

/**
 * Visible only when the eligibility check passes and both the drug and user flags are true.
 */
private fun isRefillReminderVisible(
    prescriptionDetails: PrescriptionDetails,
    isReminderEligibleForUser: Boolean,
    isReminderEnabled: Boolean,
    isDrugEligible: Boolean,
    isProxyUser: Boolean
) = isNonTeenReminderEligible(prescriptionDetails, isReminderEnabled, isProxyUser) &&
    isDrugEligible && isReminderEligibleForUser

/**
 * True only when the prescription is not for a teen and both boolean arguments are true. Callers
 * pass their arguments by position.
 */
private fun isNonTeenReminderEligible(
    prescriptionDetails: PrescriptionDetails,
    isReminderEligibleForUser: Boolean,
    isReminderEnabled: Boolean
) = !prescriptionDetails.isTeen && isReminderEligibleForUser && isReminderEnabled

/**
 * Picks the banner title and subtitle by auto-refill enrollment and records the enrollment flag.
 */
fun getAutoRefillStatusBannerItemState(
    prescriptionDetails: PrescriptionDetails,
    logger: KaiserDeviceLog
): AutoRefillStatusBannerItemState {

    val aemContent = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(),
        prescriptionDetails,
        logger
    )
    with(
        AutoRefillStatusBannerItemState(
            title = if (prescriptionDetails.isAutoRefillEnrolled) {
                aemContent.autoRefillTurnedOnAlertTitle
            } else {
                aemContent.autoRefillTurnedOffAlertTitle
            },
            subTitle = if (prescriptionDetails.isAutoRefillEnrolled) {
                aemContent.autoRefillTurnedOnAlertSubtitle
            } else {
                aemContent.autoRefillTurnedOffAlertSubtitle
            },
            isEnrolled = prescriptionDetails.isAutoRefillEnrolled
        )
    ) {
        // Returns the constructed banner unchanged. The with scope only hands it back.
        return this
    }
}

/**
 * Builds the drug image card from the last dispensed info, the new-prescription badge and use-case
 * flags for pickup-only and auto-refill eligibility.
 */
fun getDrugImageData(prescriptionDetails: PrescriptionDetails, logger: KaiserDeviceLog, prescriptionDetailUseCase: PrescriptionDetailsUseCase): DrugImageAndSpecificationItemState {

    val aemContent = getPrescriptionDetailsContentModel(
        ContentValuesUtil.getPrescriptionDetailsScreenResponse(),
        prescriptionDetails,
        logger
    )

    // The badge is null when no badge applies. In that case it is hidden and the default colors
    // below are used.
    val newPrescriptionBadgeData = getNewPrescriptionBadgeDetails(prescriptionDetails.isFirstFill,
        prescriptionDetails.isNewPrescription, prescriptionDetails.recentlyTransferred,
        ContentValuesUtil.getMedicationListContent())

    val isPickupOnlyBadgeVisible = prescriptionDetailUseCase.isPickupOnlyBadgeVisible(prescriptionDetails)
    // Here lastDispensedRxInfo is read without a safe call, unlike in getHeaderItemState.
    val drugImageLayoutVisibility = prescriptionDetails.lastDispensedRxInfo.imageUrl.isNotKpBlank()
    val imprintDescriptionVisibility = prescriptionDetails.lastDispensedRxInfo.imprintShapeDesc.isNotKpBlank()
    // The imageUrl and shapeValue fields receive visibility flags, not the URL or shape text.
    return DrugImageAndSpecificationItemState(
        imageUrl = drugImageLayoutVisibility,
        shapeValue = imprintDescriptionVisibility,
        drugName = getDrugName(prescriptionDetails),
        prescriptionDetails = prescriptionDetails,
        lastDispensedRxInfo = prescriptionDetails.lastDispensedRxInfo,

        expandImageLabel = aemContent.expandImageTitle,
        expandImageAda = aemContent.expandImageTitleADA,
        moreRxLabel = aemContent.moreRxInfo,
        moreRxLabelAda = aemContent.moreRxInfoADA,
        moreRxVisibility = prescriptionDetails.lastDispensedRxInfo.imageUrl.isNotKpBlank() || prescriptionDetails.lastDispensedRxInfo.areDrugDetailsAvailable(),
        badgeTitle = aemContent.badgeTitle,
        isNewPrescriptionBadgeVisible = newPrescriptionBadgeData != null,
        newPrescriptionBadgeLabel = newPrescriptionBadgeData?.newPrescriptionBadgeLabel,
        newPrescriptionBadgeADA = newPrescriptionBadgeData?.newPrescriptionBadgeADA,
        newPrescriptionBackgroundColor = newPrescriptionBadgeData?.newPrescriptionBackgroundColor ?: R.color.text_graphite_mid,
        newPrescriptionTextColor = newPrescriptionBadgeData?.newPrescriptionTextColor ?: R.color.black,
        eligibleForAutoRefillBadge = aemContent.eligibleForAutoRefillBadge,
        eligibleForAutoRefillBadgeADA = aemContent.eligibleForAutoRefillBadgeADA,
        isNotMailable = isPickupOnlyBadgeVisible,
        isEligibleForAutoRefill = prescriptionDetailUseCase.isPrescriptionEligibleForAutoRefill(prescriptionDetails)
    )
}

/**
 * Uses rxName when it is not blank and falls back to medicineName otherwise. The header, footer
 * and image card all read the name from here.
 */
fun getDrugName(prescriptionDetail: PrescriptionDetails): String =
    if (prescriptionDetail.rxName.isNotBlank()) prescriptionDetail.rxName else prescriptionDetail.medicineName
