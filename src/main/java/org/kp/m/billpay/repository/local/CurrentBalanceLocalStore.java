package org.kp.m.billpay.repository.local;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.billpay.data.model.mychart.MyChartBillPayModel;

/**
 * Local store for the current balance response.
 */
public interface CurrentBalanceLocalStore {

    /**
     * Read counterpart of setCurrentBalanceResponse, returned as Single rather than as a plain model.
     */
    Single<DataResult<MyChartBillPayModel>> getCurrentBalanceResponse();
    /**
     * Persists client response model
     * @param currentBalanceModel to be persisted
     */
    void setCurrentBalanceResponse(MyChartBillPayModel currentBalanceModel);
}
