/*
 * Local store of advice nurse content, read asynchronously as a DataResult, checked synchronously
 * for availability, and overwritten with a response.
 */
package org.kp.m.dashboard.getcareoption.repository.local;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.getadvice.data.model.GetAdviceContentResponse;

public interface GetCareOptionLocalRepository {
    Single<DataResult<GetAdviceContentResponse>> getCareAdviceNurse();
    boolean isAdviceNumberAvailable();
    void setCareAdviceNurse(GetAdviceContentResponse getAdviceContentResponse);
}
