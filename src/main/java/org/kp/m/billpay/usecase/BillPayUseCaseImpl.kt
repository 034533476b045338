/*
 * Supplies the current bill-pay balance and the content for the messaging section as lazy RxJava
 * Singles wrapped in DataResult. The cached balance is read from the local store. The remote
 * balance is fetched and, on success, written back to that local store, so the next currentBalance
 * read can return it. Both remote paths turn failures into DataResult.Error, so subscribers get a
 * value instead of an error signal.
 */
package org.kp.m.billpay.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.m.billpay.repository.local.CurrentBalanceLocalStore
import org.kp.m.billpay.repository.remote.CurrentBalanceRemoteService
import org.kp.m.billpay.repository.remote.responsemodel.SingleBillingOfficeContentResponseModel
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class BillPayUseCaseImpl constructor(
        private val currentBalanceRepository: CurrentBalanceRemoteService,
        private val billPayLocalRepository: CurrentBalanceLocalStore,
        private val aemContentRepository: AemContentRepository,
        private val kaiserDeviceLog: KaiserDeviceLog,
) : BillingUseCase {

    /**
     * This is only a read from the local store; it does not trigger a network request.
     */
    override val currentBalance: Single<DataResult<MyChartBillPayModel>>
        get() = billPayLocalRepository.getCurrentBalanceResponse()

    /**
     * Each access builds a new Single, and nothing runs until it is subscribed.
     */
    override val remoteCurrentBalance: Single<DataResult<MyChartBillPayModel>>
        get() = currentBalanceRepository.getCurrentBalanceInfo()
                .doOnSuccess { result ->
                    if (result is DataResult.Success)
                        // The store is written before downstream sees the value. An exception
                        // thrown here also ends up as DataResult.Error through onErrorReturn.
                        billPayLocalRepository.setCurrentBalanceResponse(result.data)
                }
                .onErrorReturn { DataResult.Error(it) }

    override fun getSingleBillingOfficeAemContent(): Single<DataResult<SingleBillingOfficeContentResponseModel>> {
        // The anonymous TypeToken subclass keeps the generic type so Gson can deserialise it.
        val serializedResponseType = object : TypeToken<SingleBillingOfficeContentResponseModel>() {}.type
        return aemContentRepository.fetchTypedAemContent<SingleBillingOfficeContentResponseModel>(AEMContentType.SINGLE_BILLING_OFFICE, serializedResponseType)
                .onErrorReturn {
                    // The failure is logged before it is mapped to DataResult.Error.
                    kaiserDeviceLog.e(
                            "BillPay:BillPayUseCaseImpl",
                            "getSingleBillingOfficeAemContent(): Error processing SingleBillingOffice AEM data: $it"
                    )
                    DataResult.Error(it)
                }
    }
}
