/*
 * Builds an ImportantAlertRepositoryImpl, the Factory type argument, from a Transformer2 and a
 * MobileAlertsLocalSource held as Providers. get() resolves both on every call, create wraps the
 * constructor, and newInstance builds from plain values.
 */
package org.kp.m.dashboard.importantalert.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.Transformer2;
import org.kp.m.session.repository.local.MobileAlertsLocalSource;

public final class ImportantAlertUseCaseImplFactory implements Factory<ImportantAlertRepositoryImpl> {
    public final Provider<Transformer2> userDataProvider;
    public final Provider<MobileAlertsLocalSource> sessionLocalRepositoryProvider;

    @Override
    public ImportantAlertRepositoryImpl get() {
        // The transformer goes first and the local alerts source second, the same order that
        // newInstance and the constructor take.
        return newInstance(userDataProvider.get(), sessionLocalRepositoryProvider.get());
    }

    public ImportantAlertUseCaseImplFactory(Provider<Transformer2> userDataProvider,
                                            Provider<MobileAlertsLocalSource> sessionLocalRepositoryProvider) {
        this.userDataProvider = userDataProvider;
        this.sessionLocalRepositoryProvider = sessionLocalRepositoryProvider;
    }

    public static ImportantAlertUseCaseImplFactory create(Provider<Transformer2> userDataProvider,
                                                          Provider<MobileAlertsLocalSource> sessionLocalRepositoryProvider) {
        return new ImportantAlertUseCaseImplFactory(userDataProvider, sessionLocalRepositoryProvider);
    }

    /**
     * Passes both values straight through, so a null argument reaches the constructor unchanged.
     */
    public static ImportantAlertRepositoryImpl newInstance(Transformer2 userData, MobileAlertsLocalSource sessionLocalRepository) {
        return new ImportantAlertRepositoryImpl(userData, sessionLocalRepository);
    }
}
