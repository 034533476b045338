package org.kp.m.billpay.usecase

import io.reactivex.Single
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.m.billpay.repository.remote.responsemodel.SingleBillingOfficeContentResponseModel
import org.kp.mobile.core.DataResult

/**
 * Billing use cases (Kotlin form of BillingUseCase.java, as its implementer overrides them).
 */
interface BillingUseCase {
    /** The current balance as kept locally. */
    val currentBalance: Single<DataResult<MyChartBillPayModel>>

    /** The current balance fetched from the server; declared apart from currentBalance, so callers pick. */
    val remoteCurrentBalance: Single<DataResult<MyChartBillPayModel>>

    fun getSingleBillingOfficeAemContent(): Single<DataResult<SingleBillingOfficeContentResponseModel>>
}
