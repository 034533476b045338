/*
 * Supplies OptInPromptDataSourceImpl to Dagger from the OptInPromptDao imported from the
 * geolocaitonDb package. That explicit import takes precedence over the OptInPromptDao declared in
 * this package. The provider is resolved on each get(), not at construction.
 */
package org.kp.m.dashboard.repository.local;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao;

/**
 * Dagger factory that builds an OptInPromptDataSourceImpl from an OptInPromptDao provider. Every
 * get() call returns a new instance.
 */
public final class GeoLocationRepositoryFactory implements Factory<OptInPromptDataSourceImpl> {
    public final Provider<OptInPromptDao> dbProvider;

    public GeoLocationRepositoryFactory(Provider<OptInPromptDao> dbProvider2) {
        this.dbProvider = dbProvider2;
    }

    @Override
    public OptInPromptDataSourceImpl get() {
        return newInstance(this.dbProvider.get());
    }

    public static GeoLocationRepositoryFactory create(Provider<OptInPromptDao> dbProvider2) {
        return new GeoLocationRepositoryFactory(dbProvider2);
    }

    /**
     * Builds the data source straight from a DAO without going through a provider.
     */
    public static OptInPromptDataSourceImpl newInstance(OptInPromptDao db) {
        return new OptInPromptDataSourceImpl(db);
    }
}
