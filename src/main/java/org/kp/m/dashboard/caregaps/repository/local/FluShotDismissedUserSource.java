/*
 * Contract for persisting a flu shot dismissal record, reporting completion or failure through a
 * Completable.
 */
package org.kp.m.dashboard.caregaps.repository.local;

import io.reactivex.Completable;

import org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel;

public interface FluShotDismissedUserSource {
    Completable saveFluShotDismissedUser(FluShotDismissModel fluShotDismissModel);
}
