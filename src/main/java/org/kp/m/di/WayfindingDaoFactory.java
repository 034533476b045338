package org.kp.m.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDao;

/**
 * Builds the WayfindingFacilityDao from the Application. The provider is queried on every get(), so a
 * single shared DAO needs scoping on the binding.
 */
public final class WayfindingDaoFactory implements Factory<WayfindingFacilityDao> {
    public final Provider applicationProvider;

    public static WayfindingDaoFactory create(Provider provider) {
        return new WayfindingDaoFactory(provider);
    }

    /**
     * A null DAO from the module throws NullPointerException.
     */
    public static WayfindingFacilityDao providesWayfindingDao(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesWayfindingDao(application));
    }

    public WayfindingDaoFactory(Provider provider) {
        this.applicationProvider = provider;
    }

    @Override
    public WayfindingFacilityDao get() {
        return providesWayfindingDao((Application) applicationProvider.get());
    }
}
