/*
 * Supplies flu UI data and records that the current user dismissed the flu shot.
 */
package org.kp.m.dashboard.caregaps.usecase;

public interface InfluenzaUseCase {
    io.reactivex.Maybe<org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel> getInfluenzaData();

    io.reactivex.Completable currentUserDidDismissFluShot();
}
