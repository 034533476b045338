package org.kp.m.dashboard.repository.local;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDbDao;

/**
 * Dagger factory that builds an OptInPromptDataSourceImpl from an OptInPromptDbDao provider. Every
 * get() call returns a new instance.
 */
public final class GeoLocationRepositoryFactory implements Factory<OptInPromptDataSourceImpl> {
    public final Provider<OptInPromptDbDao> dbProvider;

    public GeoLocationRepositoryFactory(Provider<OptInPromptDbDao> dbProvider2) {
        this.dbProvider = dbProvider2;
    }

    @Override
    public OptInPromptDataSourceImpl get() {
        return newInstance(this.dbProvider.get());
    }

    public static GeoLocationRepositoryFactory create(Provider<OptInPromptDbDao> dbProvider2) {
        return new GeoLocationRepositoryFactory(dbProvider2);
    }

    public static OptInPromptDataSourceImpl newInstance(OptInPromptDbDao db) {
        return new OptInPromptDataSourceImpl(db);
    }
}
