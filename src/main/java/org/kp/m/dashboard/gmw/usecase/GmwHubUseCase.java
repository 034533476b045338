package org.kp.m.dashboard.gmw.usecase;

import io.reactivex.z;

public interface GmwHubUseCase {
    z getLoadingItem();

    z getGMW();

    /**
     * Returned as a plain int; this interface fixes no range for it.
     */
    int getCurrentProgress();

    void setGmwTaskUpdated();

    void closeGMWHub();

    boolean isGMWEnabled();
}
