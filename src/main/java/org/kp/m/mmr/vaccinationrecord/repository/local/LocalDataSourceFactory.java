/*
 * A Dagger factory that builds an ImmunizationLocalDataSource2 from a DatabaseAccess and a
 * KaiserDeviceLog. create only wraps the two providers. get() reads one value from each provider
 * and hands both to newInstance, which calls the constructor, so every get() returns a new
 * instance.
 */
package org.kp.m.mmr.vaccinationrecord.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LocalDataSourceFactory implements Factory<ImmunizationLocalDataSource2> {
    public final Provider<DatabaseAccess> providerSource;
    public final Provider<KaiserDeviceLog> deviceLogSource;

    public LocalDataSourceFactory(Provider<DatabaseAccess> providerSource, Provider<KaiserDeviceLog> deviceLogSource) {

        this.providerSource = providerSource;
        this.deviceLogSource = deviceLogSource;
    }

    @Override
    public ImmunizationLocalDataSource2 get() {
        // The providers are read here rather than in the constructor, so each dependency is
        // resolved anew on every call.
        return newInstance(providerSource.get(), deviceLogSource.get());
    }

    public static LocalDataSourceFactory create(Provider<DatabaseAccess> databaseAccessProvider, Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
        return new LocalDataSourceFactory(databaseAccessProvider, kaiserDeviceLogProvider);
    }

    public static ImmunizationLocalDataSource2 newInstance(DatabaseAccess databaseAccess, KaiserDeviceLog kaiserDeviceLog) {
        return new ImmunizationLocalDataSource2(databaseAccess, kaiserDeviceLog);
    }
}
