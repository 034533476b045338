package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import io.reactivex.Single;
public interface CareGapsRemoteApi {
    Single getDynamicCareGapsInfo(Integer activeMemberRxId);

    /**
     * Both ids are passed as given. rxId is boxed and may be null.
     */
    Single getWaitTimeInfo(Integer rxId, String medicalCenterId);
}
