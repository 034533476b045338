package org.kp.m.mmr.romilist.usecase;

import io.reactivex.Single;
import org.kp.m.mmr.romilist.usecase.model.RomiItemsModel;

/**
 * Raw Single results, so callers cast the emitted items themselves.
 */
public interface RomiListUseCase {
    Single<RomiItemsModel> getMedicalInfoRequestItems(String memberId);

    String getProxyName(String memberId);

    boolean isKillSwitchEnabled(String memberId);

    Single<RomiItemsModel> getMyChartMedicalInfoRequestItems(String memberId);
}
