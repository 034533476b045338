package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
public interface YourPlanInformationApi {

    /**
     * Takes one string, named molecular, as its only request input.
     */
    Single getYourPlanInformationData(String molecular);
}
