/*
 * Keeps one services-list response in a static field; set replaces it and get returns whatever was
 * last stored.
 */
package org.kp.m.coverageandcosts.repository.local;

import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse;

/**
 * An implementation of ServicesListCache using the singleton pattern
 */
public final class ServicesListCacheImpl implements ServicesListCache {

    /**
     * Static, so the value is shared by every instance, not just INSTANCE, and it stays null until
     * something assigns it.
     */
    public static CostEstimatesResponse servicesListResponse;

    public static final ServicesListCacheImpl INSTANCE = new ServicesListCacheImpl();

    @Override
    public CostEstimatesResponse getServicesListResponse() {
        return servicesListResponse;
    }

    @Override
    public void setServicesListResponse(CostEstimatesResponse responseModel) {
        servicesListResponse = responseModel;
    }

}
