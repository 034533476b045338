package org.kp.m.mmr.romilist.usecase;

import io.reactivex.Single;

/**
 * Raw Single results, so callers cast the emitted items themselves.
 */
public interface RomiListUseCase {
    Single getMedicalInfoRequestItems(String memberId);

    String getProxyName(String memberId);

    boolean isKillSwitchEnabled(String memberId);

    Single getMyChartMedicalInfoRequestItems(String memberId);
}
