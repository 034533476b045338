package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.z;

public interface YourPlanInformationApi {

    /**
     * Takes one string, named molecular, as its only request input.
     */
    z getYourPlanInformationData(String molecular);
}
