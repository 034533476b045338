/*
 * Declares hub calls: two untyped Single loaders, an int progress value, and update, close and
 * enabled hooks.
 */
package org.kp.m.dashboard.gmw.usecase;

import io.reactivex.Single;
public interface GmwHubUseCase {
    Single getLoadingItem();

    Single getGMW();

    int getCurrentProgress();

    void setGmwTaskUpdated();

    void closeGMWHub();

    boolean isGMWEnabled();
}
