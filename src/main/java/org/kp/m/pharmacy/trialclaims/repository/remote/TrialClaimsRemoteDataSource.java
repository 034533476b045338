/*
 * Contract for a remote trial-claims request for a fulfilment type and a refill flag; as a Maybe,
 * the result may complete without any DataResult.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote;

import io.reactivex.Maybe;
import org.kp.mobile.core.DataResult;
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse;
import org.kp.m.pharmacy.business.bff.FulfilmentType;

public interface TrialClaimsRemoteDataSource {
    Maybe<DataResult<TrialClaimsResponse>> requestTrialClaims(FulfilmentType pickup,boolean isRefill);
}
