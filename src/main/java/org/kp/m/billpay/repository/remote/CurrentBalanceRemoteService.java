package org.kp.m.billpay.repository.remote;

import io.reactivex.Single;
/**
 * Remote service for the current balance.
 */
public interface CurrentBalanceRemoteService {

    /**
     * Method defined to get current balance information.
     */
    Single getCurrentBalanceInfo();
}
