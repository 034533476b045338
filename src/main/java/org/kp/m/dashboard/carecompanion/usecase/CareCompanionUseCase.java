/*
 * Declares a reactive care companion lookup plus a synchronous kill-switch check.
 */
package org.kp.m.dashboard.carecompanion.usecase;

import io.reactivex.Single;
public interface CareCompanionUseCase {
    Single getCareCompanion();

    boolean checkKillSwitchForCareCompanion();
}
