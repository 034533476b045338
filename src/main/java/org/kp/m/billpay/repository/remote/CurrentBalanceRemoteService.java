package org.kp.m.billpay.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel;
/**
 * Remote service for the current balance.
 */
public interface CurrentBalanceRemoteService {

    /**
     * Method defined to get current balance information.
     */
    Single<DataResult<MyChartBillPayModel>> getCurrentBalanceInfo();
}
