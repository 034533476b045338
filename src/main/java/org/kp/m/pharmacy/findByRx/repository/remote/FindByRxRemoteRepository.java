package org.kp.m.pharmacy.findByRx.repository.remote;

import io.reactivex.m;

import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx.OrderByRxDetailReqBody;

/**
 * Remote calls for the find-by-Rx flow.
 */
public interface FindByRxRemoteRepository {
    /**
     * All three strings are passed to the implementation as given.
     */
    m findByRx(String prescriptionNumber, String prescriptionPath, String orderFrom);

    m afcCostOrderByRx(OrderByRxDetailReqBody reqBody);
}
