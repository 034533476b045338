package org.kp.m.login.pemdashboard.usecase;

import io.reactivex.Single;
import org.kp.m.login.pemdashboard.usecase.models.PEMDashboardItem;

/**
 * Item lists come back as z; the remaining checks return plain values synchronously.
 */
public interface PEMDashboardUseCase {
    Single getPEMDashboardItems();

    Single getGMWTask();

    PEMDashboardItem getGMWLoadingItem();

    boolean isMedicalRecordDeprecated();

    boolean checkIsEntitlementForSelfRequestFailed();

    boolean checkKillSwitchForMedicalRecords();

}
