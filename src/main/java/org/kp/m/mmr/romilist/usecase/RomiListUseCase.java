/*
 * Loads two kinds of request items per relationship as Singles, and answers proxy-name and
 * item-only kill-switch checks synchronously.
 */
package org.kp.m.mmr.romilist.usecase;

import io.reactivex.Single;
import org.kp.m.mmr.romilist.usecase.model.RomiItemsModel;

public interface RomiListUseCase {
    Single<RomiItemsModel> getMedicalInfoRequestItems(String relationshipId);

    String getProxyName(String relationshipId);

    boolean isKillSwitchEnabled(String medicalRecordItemID);

    Single<RomiItemsModel> getMyChartMedicalInfoRequestItems(String relationshipId);
}
