package org.kp.m.billpay.repository.local

import io.reactivex.Single
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.mobile.core.DataResult

object CurrentBalanceLocalDataSourceImpl : CurrentBalanceLocalStore {

    private var currentBalance: MyChartBillPayModel? = null

    /**
     * Missing data never fails the stream: it arrives as a single DataResult.Error, just like cached
     * data arrives as DataResult.Success.
     */
    override fun getCurrentBalanceResponse(): Single<DataResult<MyChartBillPayModel>> {
        return currentBalance?.let {
            Single.just(DataResult.Success(it))
        } ?: Single.just<DataResult<MyChartBillPayModel>>(DataResult.Error(IllegalArgumentException("Data is not available")))
    }

    override fun setCurrentBalanceResponse(data: MyChartBillPayModel?) {
        currentBalance = data
    }
}
