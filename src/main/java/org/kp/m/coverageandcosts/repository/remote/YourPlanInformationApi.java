package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.YPIMemberInformation;
public interface YourPlanInformationApi {

    /**
     * Takes the relationship id as its only request input.
     */
    Single<DataResult<YPIMemberInformation>> getYourPlanInformationData(String relationshipId);
}
