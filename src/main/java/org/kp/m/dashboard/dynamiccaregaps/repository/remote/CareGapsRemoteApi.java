/*
 * Declares two reactive remote reads, each emitting a DataResult: the dynamic care-gaps response
 * for a member id, and a WaitTimeModel for a member id plus a medical-center id.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import io.reactivex.Single;
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.DynamicCareGapsResponse;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel;
import org.kp.mobile.core.DataResult;
public interface CareGapsRemoteApi {
    Single<DataResult<DynamicCareGapsResponse>> getDynamicCareGapsInfo(Integer activeMemberRxId);

    Single<DataResult<WaitTimeModel>> getWaitTimeInfo(Integer rxId, String medicalCenterId);
}
