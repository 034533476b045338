package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import io.reactivex.z;

public interface CareGapsRemoteApi {
    z getDynamicCareGapsInfo(Integer activeMemberRxId);

    /**
     * Both ids are passed as given. rxId is boxed and may be null.
     */
    z getWaitTimeInfo(Integer rxId, String medicalCenterId);
}
