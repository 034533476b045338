package org.kp.m.billpay.repository.remote;

import io.reactivex.Single;
/**
 * Remote service for the payment history.
 */
public interface PaymentHistoryRemoteService {

    /**
     * Method defined to get payment history.
     */
    Single getPaymentHistory();
}
