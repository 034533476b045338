/*
 * Declares the remote calls for pending claims: one fetches the claim summary, the other posts an
 * RfiDetails request. Each returns a Single that emits its response wrapped in a DataResult.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.SubmitRfiDetailsResponse;
import java.util.List;

import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.RfiDetails;

public interface PendingClaimsApi {
    Single<DataResult<PendingClaimSummaryResponse>> getClaimSummaryDetails();

    /**
     * File paths are passed beside the request object, not inside it.
     */
    Single<DataResult<SubmitRfiDetailsResponse>> postRfiDetails(RfiDetails request, List<String> filePathsList);
}
