package org.kp.m.billpay.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.billpay.repository.remote.responsemodel.PaymentHistoryResponse;
/**
 * Remote service for the payment history.
 */
public interface PaymentHistoryRemoteService {

    /**
     * Method defined to get payment history.
     */
    Single<DataResult<PaymentHistoryResponse>> getPaymentHistory();
}
