/*
 * Stores and reads the per-user arrival permission state by passing each call straight to the DAO
 * and returning its Completable or Single unchanged.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserState

class DynamicCareGapsArrivalPermissionRepository constructor(
    private val dynamicCareGapsArrivalPermissionDao: ArrivalPermissionDao
) : ArrivalPermissionLocalSource {
    override fun insertArrivalPermissionUserState(model: DynamicCareGapsArrivalPermissionUserState): Completable =
        dynamicCareGapsArrivalPermissionDao.insertArrivalPermissionUserState(model)

    /**
     * The guid selects which user's stored state is read.
     */
    override fun retrieveArrivalPermissionUserState(guid: String): Single<DynamicCareGapsArrivalPermissionUserState> =
        dynamicCareGapsArrivalPermissionDao.getArrivalPermissionCurrentUserState(guid)
}
