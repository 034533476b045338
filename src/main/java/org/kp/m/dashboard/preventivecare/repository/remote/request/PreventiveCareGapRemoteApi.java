package org.kp.m.dashboard.preventivecare.repository.remote.request;

import io.reactivex.Single;
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapResponse;
import org.kp.mobile.core.DataResult;
/**
 * This interface defines the remote contract for the Preventive care gap details
 */
public interface PreventiveCareGapRemoteApi {
    /**
     * The io.reactivex Single result carries the fetched gaps; isMemberOrUHID qualifies how id is read.
     */
    Single<DataResult<PreventiveCareGapResponse>> fetchPreventiveCareGap(boolean isMemberOrUHID, String id);
}
