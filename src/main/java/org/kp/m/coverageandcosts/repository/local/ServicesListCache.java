package org.kp.m.coverageandcosts.repository.local;

import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse;

/**
 * This interface provides abstraction for keeping the services list response in a local cache
 */
public interface ServicesListCache {

    /**
     * Keeps a single services list response for later reads through getServicesListResponse.
     */
    void setServicesListResponse(CostEstimatesResponse servicesListResponse);

    CostEstimatesResponse getServicesListResponse();
}
