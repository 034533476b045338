/*
 * Builds a FavoriteFacilitiesUseCase from six raw providers. get() pulls one value from each
 * provider, casts it to the matching constructor parameter type, and passes it on through
 * newInstance. create and the public constructor only store the providers, so nothing is resolved
 * until get() is called.
 */
package org.kp.m.dashboard.facilities.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;
import org.kp.m.locationsprovider.locator.business.LocationsHelper;
import org.kp.m.locator.data.local.FavoriteFacilitiesRepository;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Dagger factory for FavoriteFacilitiesUseCase. It holds providers rather than instances,
 * so dependencies are resolved only when get() runs.
 */
public final class FacilitiesUseCaseFactory implements Factory {
    /**
     * Supplies the FavoriteFacilitiesRepository. The provider is a raw type, so a wrong binding
     * shows up only as a ClassCastException in get().
     */
    public final Provider localSourceProvider;
    public final Provider contextProvider;
    /**
     * Despite its name, this supplies the Transformer2 argument; commonsHelperProvider supplies
     * the SessionManager.
     */
    public final Provider commonsProvider;
    public final Provider commonsHelperProvider;
    public final Provider locatorProvider;
    public final Provider deviceLogProvider;

    public FacilitiesUseCaseFactory(Provider localSourceProvider, Provider contextProvider, Provider commonsProvider, Provider commonsHelperProvider, Provider locatorProvider, Provider deviceLogProvider) {
        this.localSourceProvider = localSourceProvider;
        this.contextProvider = contextProvider;
        this.commonsProvider = commonsProvider;
        this.commonsHelperProvider = commonsHelperProvider;
        this.locatorProvider = locatorProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override // javax.inject.Provider
    public FavoriteFacilitiesUseCase get() {
        // Each call queries all six providers again and builds a new use case. The argument order
        // must match newInstance, because the casts are the only type check.
        return newInstance((FavoriteFacilitiesRepository) this.localSourceProvider.get(), (Context) this.contextProvider.get(), (Transformer2) this.commonsProvider.get(), (SessionManager) this.commonsHelperProvider.get(), (LocationsHelper) this.locatorProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public static FacilitiesUseCaseFactory create(Provider localSourceProvider, Provider contextProvider, Provider commonsProvider, Provider commonsHelperProvider, Provider locatorProvider, Provider deviceLogProvider) {
        return new FacilitiesUseCaseFactory(localSourceProvider, contextProvider, commonsProvider, commonsHelperProvider, locatorProvider, deviceLogProvider);
    }

    /**
     * Skips providers entirely, so callers or tests can pass ready instances straight to the
     * constructor.
     */
    public static FavoriteFacilitiesUseCase newInstance(FavoriteFacilitiesRepository localSource, Context mApplicationContext, Transformer2 commons, SessionManager commonsHelper, LocationsHelper locator, KaiserDeviceLog deviceLog) {
        return new FavoriteFacilitiesUseCase(localSource, mApplicationContext, commons, commonsHelper, locator, deviceLog);
    }
}
