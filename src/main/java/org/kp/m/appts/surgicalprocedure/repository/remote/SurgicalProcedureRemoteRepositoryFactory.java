/*
 * Builds SurgicalProcedureRemoteRepositoryImpl objects from two providers. get() pulls a content
 * repository and a logger from them and hands both to newInstance, which calls the constructor.
 * create wraps the providers in a new factory, and newInstance can also be called directly with
 * ready-made dependencies.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Creates an instance of the {@link SurgicalProcedureRemoteRepositoryImpl}.
 */

public final class SurgicalProcedureRemoteRepositoryFactory implements Factory {

    public final Provider<AemContentRepository> commonRepositoryProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    @Override
    public SurgicalProcedureRemoteRepositoryImpl get() {
        // Each get() call asks both providers again and builds a fresh repository; nothing is
        // cached in this factory.
        return newInstance(commonRepositoryProvider.get(), logProvider.get());
    }

    public SurgicalProcedureRemoteRepositoryFactory(Provider<AemContentRepository> commonRepositoryProvider, Provider<KaiserDeviceLog> logProvider) {
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.logProvider = logProvider;
    }

    public static SurgicalProcedureRemoteRepositoryFactory create(Provider<AemContentRepository> commonRepositoryProvider, Provider<KaiserDeviceLog> logProvider) {
        return new SurgicalProcedureRemoteRepositoryFactory(commonRepositoryProvider, logProvider);
    }

    public static SurgicalProcedureRemoteRepositoryImpl newInstance(AemContentRepository commonRepository, KaiserDeviceLog logger) {
        return new SurgicalProcedureRemoteRepositoryImpl(commonRepository, logger);
    }
}
