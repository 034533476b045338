/*
 * Builds and updates the row list for a days-of-supply picker. getPharmacyAmountSections makes a
 * header, one option row per fill option and a footer, and getSelectDaysOfSupplyItem formats each
 * option row together with its ADA text. getUpdatedQtySelectedItems later moves the selection by
 * copying the list and swapping rows for copies, using indexOfItem's reference lookup to find
 * their positions.
 */
package org.kp.m.pharmacy.viewmodel.itemstate

import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.data.model.aem.EditDaysOfSupplyScreenAEMContent
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.usecase.getAllFillOptionAtEnd365
import org.kp.m.pharmacy.medicationlist.usecase.toDoubleOrDefault
import org.kp.m.pharmacy.usecase.displayLastPaidPrice
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.m.core.view.itemstate.ViewTypeItem

// Index of the given item by reference identity, or -1 if absent
fun List<ViewTypeItem>.indexOfItem(item: SelectDaysOfSupplyItemState) =
    indexOfFirst { it === item }

/**
 * The result is ordered header, then option rows in the order given by
 * getAllFillOptionAtEnd365(ocValue), then the footer. The footer is added even when there are no
 * options.
 */
fun getPharmacyAmountSections(
    fillOptions: List<FillOptions>,
    selectedDaysOfSupply: String,
    aemContent: EditDaysOfSupplyScreenAEMContent,
    medicineName: String,
    ocValue: String,
    lastPaidEstimate: String?,
    lastPaidAsterisks: String?,
    lastPaidPickUpDate: String?
): List<ViewTypeItem> {
    val list = mutableListOf<ViewTypeItem>()
    list += getSelectDaysOfSupplyHeader(
        medicineName = medicineName,
        selectPrescriptionAmountText = aemContent.selectPrescriptionAmountText.orEmpty()
    )
    fillOptions.getAllFillOptionAtEnd365(ocValue).forEach {
        val daysOfSupply = it.daysSupply.orEmpty()
        // The option's own estimatedCopay wins when it is non-null. Only otherwise is the
        // last-paid price for this days supply used, and a null result becomes empty.
        val displayMessage =
            it.estimatedCopay ?: displayLastPaidPrice(
                lastPaidEstimate,
                lastPaidPickUpDate,
                it.daysSupply,
                lastPaidAsterisks
            )
                .orEmpty()
        list += getSelectDaysOfSupplyItem(
            header = AemDataFormatter.getAemFormatData(aemContent.daysOfSupplyWithArgs, listOf(daysOfSupply)),
            estimatedCostText = if (displayMessage.isNotKpBlank()) {
                AemDataFormatter.getAemFormatData(
                    aemContent.estimatedCost,
                    listOf(formatCopayEstimatedCost(displayMessage))
                )
            } else {
                ""
            },

            quantityText = if (it.quantity.isNotKpBlank()) {
                AemDataFormatter.getAemFormatData(aemContent.quantity, listOf(it.quantity.nonNullValueOrDefault()))
            } else {
                ""
            },
            isSelected = selectedDaysOfSupply.toDoubleOrDefault() == daysOfSupply.toDoubleOrDefault(),
            daysOfSupply = daysOfSupply,
            aemContent = aemContent
        )
    }
    list += SelectDaysOfSupplyFooterItemState(true)
    return list
}

fun getSelectDaysOfSupplyHeader(
    medicineName: String,
    selectPrescriptionAmountText: String
) =
    SelectDaysOfSupplyHeaderItemState(medicineName, selectPrescriptionAmountText)

/**
 * The ADA text is the selected or non-selected template filled with daysOfSupply, then the cost
 * and quantity texts, comma separated. Empty texts leave empty segments, as in "A, , B".
 */
fun getSelectDaysOfSupplyItem(
    header: String,
    estimatedCostText: String,
    quantityText: String,
    isSelected: Boolean,
    daysOfSupply: String,
    aemContent: EditDaysOfSupplyScreenAEMContent
) =
    SelectDaysOfSupplyItemState(
        header = header,
        estimatedCost = estimatedCostText,
        quantity = quantityText,
        isSelected = isSelected,
        selectedDaysOfSupplyADA = if (isSelected) {
            "${AemDataFormatter.getAemFormatData(aemContent.selectedDaysOfSupplyADA, listOf(daysOfSupply))}, $estimatedCostText, $quantityText"
        } else {
            "${
                AemDataFormatter.getAemFormatData(
                    aemContent.nonSelectedDaysOfSupplyADA,
                    listOf(daysOfSupply)
                )
            }, $estimatedCostText, $quantityText"
        },
        daysOfSupply = daysOfSupply
    )

/**
 * Matching here is exact string equality, unlike the numeric match used when building. If no
 * option row matches, the cast of null to a non-null type throws.
 */
fun getUpdatedQtySelectedItems(
    selectedDaysOfSupply: String,
    updatedList: List<ViewTypeItem>
): List<ViewTypeItem> {
    val previous =
        updatedList.find { it is SelectDaysOfSupplyItemState && it.isSelected } as SelectDaysOfSupplyItemState?
    val selected =
        updatedList.find { it is SelectDaysOfSupplyItemState && it.daysOfSupply == selectedDaysOfSupply } as SelectDaysOfSupplyItemState

    // Positions come from reference identity, so they point at the exact rows found above. Only
    // the first selected row is cleared.
    val prevIndex = previous?.let { updatedList.indexOfItem(it) }
    val newIndex = updatedList.indexOfItem(selected)
    val newList = mutableListOf<ViewTypeItem>()
    newList += updatedList

    prevIndex?.let { index ->
        previous?.let { newList.set(index, it.copy(isSelected = false)) }
    }

    // This runs after the previous row is cleared, so choosing the row that is already selected
    // leaves it selected.
    newList.set(newIndex, selected.copy(isSelected = true))

    return newList
}
