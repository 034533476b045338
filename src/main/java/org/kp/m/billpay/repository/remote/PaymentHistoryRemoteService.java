package org.kp.m.billpay.repository.remote;

import io.reactivex.z;

/**
 * Remote service for the payment history.
 */
public interface PaymentHistoryRemoteService {

    /**
     * Method defined to get payment history.
     */
    z getPaymentHistory();
}
