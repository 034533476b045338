/*
 * Declares the dashboard use case: two asynchronous loads that each emit a PEMDashboardModel, a
 * synchronous loading placeholder, and three boolean checks.
 */
package org.kp.m.login.pemdashboard.usecase;

import io.reactivex.Single;
import org.kp.m.login.pemdashboard.usecase.models.PEMDashboardModel;

public interface PEMDashboardUseCase {
    Single<PEMDashboardModel> getPEMDashboardItems();

    Single<PEMDashboardModel> getGMWTask();

    PEMDashboardModel getGMWLoadingItem();

    boolean isMedicalRecordDeprecated();

    boolean checkIsEntitlementForSelfRequestFailed();

    boolean checkKillSwitchForMedicalRecords();

}
