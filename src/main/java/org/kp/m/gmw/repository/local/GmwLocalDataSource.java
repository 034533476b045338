/*
 * Contract for the local side of GMW AEM content: an asynchronous fallback read wrapped in
 * DataResult, a direct save and read of the response, and save, delete and read of a boolean Rx
 * transfer entitlement flag.
 */
package org.kp.m.gmw.repository.local;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse;

public interface GmwLocalDataSource {
    Single<DataResult<GMWAemResponse>> getGMWAemFallback();

    void saveGMWAEMResponse(GMWAemResponse response);

    GMWAemResponse getGMWLocalAEMResponse();

    void saveGmwRxTransferEntitlementStatus(boolean status);
    void deleteGmwRxTransferEntitlementStatus();
    boolean getGmwRxTransferEntitlementStatus();
}
