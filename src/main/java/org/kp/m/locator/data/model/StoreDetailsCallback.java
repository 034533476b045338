/*
 * Receives a store details result: a list of StoreOverrideInformation on success, or a failure as
 * a KpError, an HttpError or a plain message.
 */
package org.kp.m.locator.data.model;

import java.util.List;

import org.kp.m.domain.models.business.StoreOverrideInformation;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

public interface StoreDetailsCallback {
    void onStoreDetailsDataFailure(KpError kpError);

    void onStoreDetailsDataFailure(HttpError httpError);

    void onStoreDetailsDataFailure(String message);

    void onStoreDetailsDataSuccess(List<StoreOverrideInformation> list);
}
