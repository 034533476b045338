/*
 * Saves a flu shot dismissal record by handing it directly to the DAO insert and returning the
 * DAO's Completable unchanged for the caller to subscribe to.
 */
package org.kp.m.dashboard.caregaps.repository.local

import io.reactivex.Completable
import org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel

class FluShotDismissLocalRepository(private val fluShotDismissDao: FluShotDismissedUserDao) : FluShotDismissedUserSource {

    override fun saveFluShotDismissedUser(fluShotDismissModel: FluShotDismissModel): Completable {
        return fluShotDismissDao.insertFluShotDismissUser(fluShotDismissModel)
    }
}
