package org.kp.m.login.pemdashboard.usecase;

import io.reactivex.z;

import org.kp.m.login.pemdashboard.usecase.models.PEMDashboardItem;

/**
 * Item lists come back as z; the remaining checks return plain values synchronously.
 */
public interface PEMDashboardUseCase {
    z getPEMDashboardItems();

    z getGMWTask();

    PEMDashboardItem getGMWLoadingItem();

    boolean isMedicalRecordDeprecated();

    boolean checkIsEntitlementForSelfRequestFailed();

    boolean checkKillSwitchForMedicalRecords();

}
