package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserState;

/**
 * retrieveArrivalPermissionUserState returns a raw Single, so callers must cast the stored state.
 */
public interface ArrivalPermissionLocalSource {
    Completable insertArrivalPermissionUserState(DynamicCareGapsArrivalPermissionUserState dynamicCareGapsArrivalPermissionUserState);

    Single<DynamicCareGapsArrivalPermissionUserState> retrieveArrivalPermissionUserState(String guid);
}
