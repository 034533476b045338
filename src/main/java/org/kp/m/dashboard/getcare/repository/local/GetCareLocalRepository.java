/*
 * Local store of get-care items, read asynchronously as a DataResult, checked synchronously for
 * availability, and overwritten from a response.
 */
package org.kp.m.dashboard.getcare.repository.local;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareResponse;

public interface GetCareLocalRepository {
    Single<DataResult<GetCareResponse>> getCareItems();
    boolean isGetCareAvailable();
    void setGetCareItems(GetCareResponse getCareResponse);
}
