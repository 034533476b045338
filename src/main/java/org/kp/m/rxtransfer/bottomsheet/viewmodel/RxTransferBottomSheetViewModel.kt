/*
 * Loads content for the transfer bottom sheet and turns it into the view state the sheet draws.
 * Only the transfer benefits instruction type starts a fetch. A success result is mapped into the
 * title, the close button and the info rows. Any other result, and any error, is only logged and
 * leaves the state unchanged.
 */
package org.kp.m.rxtransfer.bottomsheet.viewmodel

import org.kp.mobile.core.DataResult
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.rxtransfer.bottomsheet.usecase.TransferPrescriptionContentUseCase
import org.kp.m.rxtransfer.bottomsheet.usecase.getTransferRxToKpSections
import org.kp.m.rxtransfer.bottomsheet.viewmodel.itemstate.RxTransferBottomSheetViewState
import org.kp.m.rxtransfer.data.model.aem.RxTransferToKpAemContent
import org.kp.mdk.log.KaiserDeviceLog

class RxTransferBottomSheetViewModel(
    private val rxTransferBottomSheetUseCase: TransferPrescriptionContentUseCase,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<Any, Any>() {

    companion object {
        private const val TAG = "RxTransfer:RxTransferBottomSheetViewModel"
    }

    fun getInstructionsData(pharmacyInstructionType: String) {
        // The match is exact and case-sensitive, and any other type produces no state at all.
        if (pharmacyInstructionType == "TRANSFER_TO_KP_BENEFITS") {
            fetchTransferContent()
        } else {
            logger.e(TAG, "No instruction type found")
        }
    }

    private fun fetchTransferContent() {
        // The subscription is stored in disposables together with the view model's other ones.
        disposables.add(
            rxTransferBottomSheetUseCase.getTransferPrescriptionToKPAemContent()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        if (it is DataResult.Success<*>) {
                            // The cast relies on the use case's declared type, under which the
                            // success data is transfer content.
                            showContent(it.data as RxTransferToKpAemContent)
                        } else {
                            logger.e(TAG, "Error result for Rx Transfer to KP AEM content")
                        }
                    },
                    {
                        // The failure is logged and then dropped, so the sheet keeps whatever
                        // state it already had.
                        logger.e(TAG, "Request failed for Rx Transfer to KP AEM content")
                    }
                )
        )
    }

    private fun mapToSections(aemContent: RxTransferToKpAemContent): MutableList<ViewTypeItem> {
        // The empty receiver list exists only to call the extension, and the rows come solely from
        // the description list.
        return emptyList<ViewTypeItem>().getTransferRxToKpSections(aemContent.transferRxToKpDescriptionList)
    }

    private fun showContent(aemContent: RxTransferToKpAemContent) {
        // Each success replaces the whole state object, and closeButtonAda is given the same text
        // as closeButton.
        mutableViewState.value = RxTransferBottomSheetViewState(
            screenTitle = aemContent.screenTitle,
            screenTitleAda = aemContent.screenTitleAccessLabel,
            closeButton = aemContent.closeButtonTitle,
            closeButtonAda = aemContent.closeButtonTitle,
            sectionsList = mapToSections(aemContent)
        )
    }
}
