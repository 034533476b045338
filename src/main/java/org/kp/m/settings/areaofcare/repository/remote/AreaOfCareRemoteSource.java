/*
 * Contract for a remote source that switches to the given region string and emits one DataResult
 * that wraps the switch response.
 */
package org.kp.m.settings.areaofcare.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.areaofcare.repository.remote.responsemodel.SwitchRegionResponse;
public interface AreaOfCareRemoteSource {

    Single<DataResult<SwitchRegionResponse>> switchRegion(String region);
}
