package org.kp.m.dashboard.caregaps.repository.local;

import androidx.room.Insert;

import io.reactivex.Completable;

import org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel;

public interface FluShotDismissedUserDao {
    /**
     * onConflict 1 is Room's REPLACE strategy, matching INSERT OR REPLACE in the implementation.
     */
    @Insert(onConflict = 1)
    Completable insertFluShotDismissUser(FluShotDismissModel fluShotDismissModel);
}
