package org.kp.m.pharmacy.trialclaims.repository.remote;

import io.reactivex.Maybe;
import org.kp.m.pharmacy.business.bff.FulfilmentType;

public interface TrialClaimsRemoteDataSource {
    /**
     * The parameter named pickup accepts any FulfilmentType value, not only one kind.
     */
    Maybe requestTrialClaims(FulfilmentType pickup,boolean isRefill);
}
