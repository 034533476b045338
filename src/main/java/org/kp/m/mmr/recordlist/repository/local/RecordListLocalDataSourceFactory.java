/*
 * Dagger factory that builds a MedicalRecordListRepositoryImpl from a RecordListDao and a
 * BuildConfiguration; get() resolves both providers on every call, so each call returns a new
 * object, while create only stores the providers.
 */
package org.kp.m.mmr.recordlist.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class RecordListLocalDataSourceFactory implements Factory {
    public final Provider recordListDaoProvider;
    public final Provider appConfigProvider;

    @Override
    public MedicalRecordListRepositoryImpl get() {
        // The raw providers are cast here, so a provider bound to the wrong type fails with
        // ClassCastException at this call, not when the factory is created.
        return newInstance((RecordListDao) this.recordListDaoProvider.get(), (BuildConfiguration) this.appConfigProvider.get());
    }

    public RecordListLocalDataSourceFactory(Provider recordListDaoProvider, Provider appConfigProvider) {
        this.recordListDaoProvider = recordListDaoProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static RecordListLocalDataSourceFactory create(Provider recordListDaoProvider, Provider appConfigProvider) {
        return new RecordListLocalDataSourceFactory(recordListDaoProvider, appConfigProvider);
    }

    public static MedicalRecordListRepositoryImpl newInstance(RecordListDao recordListDao, BuildConfiguration buildConfiguration) {
        return new MedicalRecordListRepositoryImpl(recordListDao, buildConfiguration);
    }
}
