/*
 * Supplies a WayfindingFacilityUseCase to Dagger from a WayfindingLocalDataSource and a
 * LocationsProviderConfig, building a new use case on every get call.
 */
package org.kp.m.wayfinding.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locationsprovider.config.LocationsProviderConfig;
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSource;

public final class WayfindingUseCaseFactory implements Factory {
    /**
     * Must yield the org.kp.m.locationsprovider WayfindingLocalDataSource imported here, not the
     * same-named org.kp.m.wayfinding.local interface; otherwise the cast in get fails.
     */
    public final Provider localProvider;
    public final Provider providerConfigProvider;

    @Override
    public WayfindingFacilityUseCase get() {
        // Both providers are read on each call, local first, then config.
        return newInstance((WayfindingLocalDataSource) this.localProvider.get(), (LocationsProviderConfig) this.providerConfigProvider.get());
    }

    public WayfindingUseCaseFactory(Provider localProvider, Provider providerConfigProvider) {
        this.localProvider = localProvider;
        this.providerConfigProvider = providerConfigProvider;
    }

    public static WayfindingUseCaseFactory create(Provider localProvider, Provider providerConfigProvider) {
        return new WayfindingUseCaseFactory(localProvider, providerConfigProvider);
    }

    public static WayfindingFacilityUseCase newInstance(WayfindingLocalDataSource local, LocationsProviderConfig providerConfig) {
        return new WayfindingFacilityUseCase(local, providerConfig);
    }
}
