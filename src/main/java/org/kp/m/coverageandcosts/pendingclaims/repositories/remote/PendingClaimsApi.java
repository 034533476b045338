package org.kp.m.coverageandcosts.pendingclaims.repositories.remote;

import io.reactivex.z;

import java.util.List;

import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.RfiDetails;

public interface PendingClaimsApi {
    z getClaimSummaryDetails();

    /**
     * Takes the request details and a list of file paths in one call.
     */
    z postRfiDetails(RfiDetails request, List<String> filePathsList);
}
