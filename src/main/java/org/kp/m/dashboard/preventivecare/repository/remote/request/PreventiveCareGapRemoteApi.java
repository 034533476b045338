package org.kp.m.dashboard.preventivecare.repository.remote.request;

import io.reactivex.z;

/**
 * This interface defines the remote contract for the Preventive care gap details
 */
public interface PreventiveCareGapRemoteApi {
    /**
     * The io.reactivex z result carries the fetched gaps; isMemberOrUHID qualifies how id is read.
     */
    z fetchPreventiveCareGap(boolean isMemberOrUHID, String id);
}
