/*
 * Exposes COVID booster UI data as a Maybe, which may complete empty.
 */
package org.kp.m.dashboard.caregaps.usecase;

public interface CovidBoosterUseCase {

    io.reactivex.Maybe<org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel> getCovidBoosterData();

}
