/*
 * Declares the two remote calls of the find-by-Rx flow; each returns a Maybe, which emits one
 * value, completes empty or signals an error.
 */
package org.kp.m.pharmacy.findByRx.repository.remote;

import io.reactivex.Maybe;
import org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx.OrderByRxDetailReqBody;

public interface FindByRxRemoteRepository {
    /**
     * Raw Maybe, so the emitted type is not fixed here and callers must cast whatever arrives.
     */
    Maybe findByRx(String prescriptionNumber, String prescriptionPath, String orderFrom);

    Maybe<org.kp.mobile.core.DataResult<org.kp.m.pharmacy.findByRx.repository.remote.responsemodel.OrderByRxResponse>> afcCostOrderByRx(OrderByRxDetailReqBody reqBody);
}
