/*
 * Builds WayfindingInteractorImpl for Dagger from a PointrManager, a DeveloperConfig, a
 * WayfindingLocalDataSource and a WayfindingKillSwitchEntitlementRepository. Each get call
 * resolves the four providers in that order and constructs a fresh interactor. create builds the
 * factory and newInstance builds the interactor directly.
 */
package org.kp.m.wayfinding.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.wayfinding.PointrManager;
import org.kp.m.wayfinding.killswitchentitlement.WayfindingKillSwitchEntitlementRepository;
import org.kp.m.wayfinding.local.WayfindingLocalDataSource;

public final class WayfindingInteractorFactory implements Factory {
    /**
     * keyswitchProvider must yield a WayfindingKillSwitchEntitlementRepository, and
     * remoteConfigProvider a DeveloperConfig, as the casts in get require.
     */
    public final Provider keyswitchProvider;
    public final Provider remoteConfigProvider;
    public final Provider wayfindingLocalProvider;
    public final Provider wayfindingManagerProvider;

    @Override
    public WayfindingInteractorImpl get() {
        // Raw providers mean a wrongly wired dependency surfaces only here, as a
        // ClassCastException when get runs.
        return newInstance((PointrManager) this.wayfindingManagerProvider.get(), (DeveloperConfig) this.remoteConfigProvider.get(), (WayfindingLocalDataSource) this.wayfindingLocalProvider.get(), (WayfindingKillSwitchEntitlementRepository) this.keyswitchProvider.get());
    }

    /**
     * Parameter order is manager, config, local, kill switch; create and newInstance must keep it
     * aligned.
     */
    public WayfindingInteractorFactory(Provider wayfindingManagerProvider, Provider remoteConfigProvider, Provider wayfindingLocalProvider, Provider keyswitchProvider) {
        this.wayfindingManagerProvider = wayfindingManagerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.wayfindingLocalProvider = wayfindingLocalProvider;
        this.keyswitchProvider = keyswitchProvider;
    }

    public static WayfindingInteractorFactory create(Provider wayfindingManagerProvider, Provider remoteConfigProvider, Provider wayfindingLocalProvider, Provider keyswitchProvider) {
        return new WayfindingInteractorFactory(wayfindingManagerProvider, remoteConfigProvider, wayfindingLocalProvider, keyswitchProvider);
    }

    public static WayfindingInteractorImpl newInstance(PointrManager wayfindingManager, DeveloperConfig remoteConfig, WayfindingLocalDataSource wayfindingLocal, WayfindingKillSwitchEntitlementRepository keyswitch) {
        return new WayfindingInteractorImpl(wayfindingManager, remoteConfig, wayfindingLocal, keyswitch);
    }
}
