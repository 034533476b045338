/*
 * Room DAO contract for saving a flu shot dismissal record. It returns a Completable, so the
 * insert is deferred until something subscribes.
 */
package org.kp.m.dashboard.caregaps.repository.local;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import io.reactivex.Completable;

import org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel;

public interface FluShotDismissedUserDao {
    /**
     * This matches INSERT OR REPLACE in the implementation.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFluShotDismissUser(FluShotDismissModel fluShotDismissModel);
}
