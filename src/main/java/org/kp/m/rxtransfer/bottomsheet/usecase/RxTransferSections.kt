/*
 * Turns the description entries from the content into info row states for the bottom sheet list.
 */
package org.kp.m.rxtransfer.bottomsheet.usecase

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.rxtransfer.bottomsheet.viewmodel.itemstate.RxTransferInfoItemState
import org.kp.m.rxtransfer.data.model.aem.TransferRxToKpDescription

/**
 * Pairs the visible text with its accessibility text in one row state.
 */
fun getRxTransferInfo(
    description: String,
    descAda: String
): RxTransferInfoItemState =
    RxTransferInfoItemState(
        description,
        descAda
    )

/**
 * The receiver list is never read, and the result is a new list built only from infoList: one row
 * per entry, in the same order, and empty when infoList is empty.
 */
fun List<ViewTypeItem>.getTransferRxToKpSections(infoList: ArrayList<TransferRxToKpDescription>): MutableList<ViewTypeItem> {
    val rxTransferInfoItemsList = mutableListOf<ViewTypeItem>()
    infoList.forEach {
        // A row is added for every entry unconditionally, so the row count always equals the size
        // of infoList.
        rxTransferInfoItemsList.add(
            getRxTransferInfo(
                it.description.nonNullValueOrDefault(),
                it.descriptionADA.nonNullValueOrDefault()
            )
        )
    }
    return rxTransferInfoItemsList
}
