/*
 * Dagger factory that builds a MedicalRecordRemoteRepositoryImpl from a content repository and a
 * device log; get() resolves both providers on every call and returns a new instance each time,
 * create only stores the providers, and newInstance serves callers that already hold both
 * dependencies.
 */
package org.kp.m.mmr.recordlist.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalRecordRemoteRepositoryFactory implements Factory {
    public final Provider commonsRepositoryProvider;
    public final Provider deviceLogProvider;

    @Override
    public MedicalRecordRemoteRepositoryImpl get() {
        // Casts are unchecked at compile time, so swapping the two providers compiles but throws
        // ClassCastException here.
        return newInstance((AemContentRepository) this.commonsRepositoryProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public MedicalRecordRemoteRepositoryFactory(Provider commonsRepositoryProvider, Provider deviceLogProvider) {
        this.commonsRepositoryProvider = commonsRepositoryProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static MedicalRecordRemoteRepositoryFactory create(Provider commonsRepositoryProvider, Provider deviceLogProvider) {
        return new MedicalRecordRemoteRepositoryFactory(commonsRepositoryProvider, deviceLogProvider);
    }

    public static MedicalRecordRemoteRepositoryImpl newInstance(AemContentRepository aemContentRepository, KaiserDeviceLog kaiserDeviceLog) {
        return new MedicalRecordRemoteRepositoryImpl(aemContentRepository, kaiserDeviceLog);
    }
}
