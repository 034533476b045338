package org.kp.m.billpay.repository.remote;

import io.reactivex.z;

/**
 * Remote service for the current balance.
 */
public interface CurrentBalanceRemoteService {

    /**
     * Method defined to get current balance information.
     */
    z getCurrentBalanceInfo();
}
