/*
 * Supplies HealthSummaryLocalRepositoryImpl instances for Dagger. get() draws a device log and a
 * UserSessionManager from its two providers and hands them to newInstance, which also lets callers
 * build the repository directly without providers.
 */
package org.kp.m.mmr.healthsummary.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HealthSummaryLocalFactory implements Factory {
    public final Provider logProvider;

    public final Provider useCaseProvider;

    public HealthSummaryLocalFactory(Provider logProvider, Provider useCaseProvider) {
        this.logProvider = logProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static HealthSummaryLocalFactory create(Provider logProvider, Provider useCaseProvider) {
        return new HealthSummaryLocalFactory(logProvider, useCaseProvider);
    }

    @Override
    public HealthSummaryLocalRepositoryImpl get() {
        // The providers are raw and return Object, so each value is cast. A provider bound to
        // another type fails here with a ClassCastException.
        return newInstance((KaiserDeviceLog) this.logProvider.get(), (UserSessionManager) this.useCaseProvider.get());
    }

    public static HealthSummaryLocalRepositoryImpl newInstance(KaiserDeviceLog kaiserDeviceLog, UserSessionManager userSessionManager) {
        return new HealthSummaryLocalRepositoryImpl(kaiserDeviceLog, userSessionManager);
    }
}
