/*
 * Remote source that asynchronously fetches an EpicWDFConfigurationResponse wrapped in a
 * DataResult as a single emission.
 */
package org.kp.m.dashboard.getcareoption.repository.remote;

import io.reactivex.Single;
import org.kp.m.findurgentcare.data.model.EpicWDFConfigurationResponse;
import org.kp.mobile.core.DataResult;
public interface GetCareOptionEpicRepository {
    Single<DataResult<EpicWDFConfigurationResponse>> getEpicConfiguration();
}
