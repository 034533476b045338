/*
 * Local-storage contract for arrival-permission user state. It has an insert returning Completable
 * and a by-guid read returning Single.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserState;

public interface ArrivalPermissionLocalSource {
    Completable insertArrivalPermissionUserState(DynamicCareGapsArrivalPermissionUserState dynamicCareGapsArrivalPermissionUserState);

    Single<DynamicCareGapsArrivalPermissionUserState> retrieveArrivalPermissionUserState(String guid);
}
