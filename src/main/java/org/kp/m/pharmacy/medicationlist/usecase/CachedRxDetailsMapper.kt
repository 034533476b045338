/*
 * Builds the medication list result from cached rx details, or fetches fresh details when the
 * cache is empty or a refresh is asked for. The cache path fills the shared prescription list with
 * rx details, cart, fulfilment and delivery data and status messages, then wraps that list as
 * Success. The other path zips a fetch with the cached order status and lets the use case build
 * the result. Each path records its outcome in the app flow before doing its work.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel
import org.kp.mobile.core.DataResult

class CachedRxDetailsMapper(
    private val needRxRefresh: Boolean,
    private val useCase: MedicationListUseCaseImpl,
    private val relID: String,
    private val prescriptionDetailsList: List<PrescriptionDetails>,
    private val isCostQtyModelEnabled: Boolean,
    private val relId: String
) : (List<RxDetailLocalModel>) -> Single<DataResult<MedicationListDataType.MedicationsListData>> {
    /**
     * The cache is used only when it has entries and needRxRefresh is false; an empty cache or a
     * requested refresh both take the fetch path.
     */
    override fun invoke(rxDetailsListFromCache: List<RxDetailLocalModel>): Single<DataResult<MedicationListDataType.MedicationsListData>> =
        if (rxDetailsListFromCache.isNotEmpty() && !needRxRefresh) {
            useCase.appFlow.recordFlow(
                "MedicationList",
                "MedicationList",
                "Task: Get RX Detail List from cache-> Success"
            )
            // The return values of mapWithRxDetails and fillRARRxStatus are not used, so the
            // Success below carries prescriptionDetailsList itself, and both calls must run before
            // it is built.
            prescriptionDetailsList.mapWithRxDetails(
                rxDetailsListFromCache.getPrescriptionList(),
                isCostQtyModelEnabled,
                useCase.shoppingCart.shoppingCartList,
                useCase.userAddress.fulfilmentType,
                useCase.pharmacyOrder.deliveryType
            )
            prescriptionDetailsList.fillRARRxStatus(
                afcRxStatusMessages = useCase.afcRxStatusMessages
            )
            Single.just(
                DataResult.Success(
                    MedicationListDataType.MedicationsListData(
                        prescriptionDetailsList = prescriptionDetailsList
                    )
                )
            )
        } else {
            useCase.appFlow.recordFlow(
                "MedicationList",
                "MedicationList",
                "Task: Get RX Detail List from cache-> Empty"
            )
            // zip emits only after both sources succeed; forceRefresh follows needRxRefresh, so it
            // stays false when the cache was merely empty.
            Single.zip(
                useCase.fetchRxDetailsWithRefresh(
                    relId = relID,
                    forceRefresh = needRxRefresh
                ),
                useCase.orderStatusWithCache
            ) { rxDetailResponse, orderStatusResponse ->
                useCase.buildRxDetailResult(
                    rxDetailResponse = rxDetailResponse,
                    relId = relId,
                    prescriptionDetailsList = prescriptionDetailsList,
                    orderStatusResponse = orderStatusResponse,
                    isCostQtyModelEnabled = isCostQtyModelEnabled
                )
            }
        }

}
