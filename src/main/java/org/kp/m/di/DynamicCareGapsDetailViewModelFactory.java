/*
 * Builds the dynamic care gaps detail ViewModel from four injected dependencies. The constructor
 * only stores the providers, and nothing is fetched until get(). get() pulls one value from each
 * provider, casts it and passes all four to
 * AppModule.Companion.provideDynamicCareGapsDetailViewModel. checkNotNullFromProvides turns a null
 * ViewModel from that method into a NullPointerException.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DynamicCareGapsDetailViewModelFactory implements dagger.internal.Factory {
    /**
     * The Provider fields are raw, so their element types are enforced only by the casts in get();
     * a provider that yields the wrong type fails there with ClassCastException.
     */
    public final javax.inject.Provider dynamicCareGapsUseCaseProvider;
    public final javax.inject.Provider kaiserDeviceLogProvider;
    public final javax.inject.Provider sessionManagerProvider;
    public final javax.inject.Provider analyticsManager2Provider;

    public DynamicCareGapsDetailViewModelFactory(javax.inject.Provider dynamicCareGapsUseCaseProvider, javax.inject.Provider kaiserDeviceLogProvider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider analyticsManager2Provider) {
        this.dynamicCareGapsUseCaseProvider = dynamicCareGapsUseCaseProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.analyticsManager2Provider = analyticsManager2Provider;
    }

    public static DynamicCareGapsDetailViewModelFactory create(javax.inject.Provider dynamicCareGapsUseCaseProvider, javax.inject.Provider kaiserDeviceLogProvider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider analyticsManager2Provider) {
        return new DynamicCareGapsDetailViewModelFactory(dynamicCareGapsUseCaseProvider, kaiserDeviceLogProvider, sessionManagerProvider, analyticsManager2Provider);
    }

    /**
     * Static entry point for callers that already hold the four dependencies; it passes them to
     * the module in the same order and adds only the null check on the result.
     */
    public static ViewModel provideDynamicCareGapsDetailViewModel(DynamicCareGapsUseCase dynamicCareGapsUseCase, KaiserDeviceLog kaiserDeviceLog, SessionManager sessionManager, AnalyticsManager2 analyticsManager2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDynamicCareGapsDetailViewModel(dynamicCareGapsUseCase, kaiserDeviceLog, sessionManager, analyticsManager2));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Providers are queried left to right on every call, and this factory caches nothing, so
        // each get() asks all four again.
        return provideDynamicCareGapsDetailViewModel((DynamicCareGapsUseCase) this.dynamicCareGapsUseCaseProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get(), (SessionManager) this.sessionManagerProvider.get(), (AnalyticsManager2) this.analyticsManager2Provider.get());
    }
}
