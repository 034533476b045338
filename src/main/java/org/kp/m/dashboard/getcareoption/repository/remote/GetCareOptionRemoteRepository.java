/*
 * Remote source that asynchronously fetches advice nurse content, a GetAdviceContentResponse
 * wrapped in DataResult.
 */
package org.kp.m.dashboard.getcareoption.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.getadvice.data.model.GetAdviceContentResponse;
public interface GetCareOptionRemoteRepository {
    Single<DataResult<GetAdviceContentResponse>> getCareAdviceNurse();
}
