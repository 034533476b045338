package org.kp.m.billpay.repository.local

import io.reactivex.Single
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel
import org.kp.mobile.core.Result

object CurrentBalanceLocalDataSourceImpl : CurrentBalanceLocalStore {

    private var currentBalance: MyChartBillPayModel? = null

    /**
     * Missing data never fails the stream: it arrives as a single Result.Error, just like cached
     * data arrives as Result.Success.
     */
    override fun getCurrentBalanceResponse(): z<Result<MyChartBillPayModel>> {
        return currentBalance?.let {
            z.just(Result.Success(it))
        } ?: z.just<Result<MyChartBillPayModel>>(Result.Error(IllegalArgumentException("Data is not available")))
    }

    override fun setCurrentBalanceResponse(data: MyChartBillPayModel?) {
        currentBalance = data
    }
}
