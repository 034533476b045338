/*
 * Dagger factory for WhatsNewRemoteRepositoryImpl. create only stores the two providers and
 * resolves neither of them. Each get() call asks the providers for an AemContentRepository and a
 * KaiserDeviceLog, then passes them to newInstance, which calls the constructor directly. The
 * static newInstance can also be used on its own when both dependencies are already at hand.
 */
package org.kp.m.whatsnew.repository.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class WhatsNewRemoteRepositoryImpl_Factory implements Factory<WhatsNewRemoteRepositoryImpl> {
    public final Provider<AemContentRepository> repositoryProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public WhatsNewRemoteRepositoryImpl_Factory(Provider<AemContentRepository> repositoryProvider, Provider<KaiserDeviceLog> logProvider) {
        this.repositoryProvider = repositoryProvider;
        this.logProvider = logProvider;
    }

    @Override
    public WhatsNewRemoteRepositoryImpl get() {
        // Each call builds a new repository; whether its dependencies are shared depends on how
        // the providers are scoped.
        return newInstance(repositoryProvider.get(), logProvider.get());
    }

    public static WhatsNewRemoteRepositoryImpl_Factory create(Provider<AemContentRepository> repositoryProvider, Provider<KaiserDeviceLog> logProvider) {
        return new WhatsNewRemoteRepositoryImpl_Factory(repositoryProvider, logProvider);
    }

    public static WhatsNewRemoteRepositoryImpl newInstance(AemContentRepository aemContentRepository, KaiserDeviceLog kaiserDeviceLog) {
        return new WhatsNewRemoteRepositoryImpl(aemContentRepository, kaiserDeviceLog);
    }
}
